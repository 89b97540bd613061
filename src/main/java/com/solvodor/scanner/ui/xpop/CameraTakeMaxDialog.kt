/*
 * Centered popup that inflates dialog_popup_camera_take_max and dismisses itself when its confirm
 * button is tapped, with repeated taps filtered by clickNoRepeat.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context

import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.DialogPopupCameraTakeMaxBinding
import com.solvodor.scanner.utils.clickNoRepeat
import com.lxj.xpopup.core.CenterPopupView

class CameraTakeMaxDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_camera_take_max
    }

    override fun onCreate() {
        super.onCreate()
        mBind.apply {
            btnConfirm.clickNoRepeat {
                dismiss()
            }
        }
    }

    /**
     * Bound lazily from popupImplView, which exists only after inflation, so it is first read in
     * onCreate.
     */
    private val mBind: DialogPopupCameraTakeMaxBinding by lazy { DialogPopupCameraTakeMaxBinding.bind(popupImplView) }
}
