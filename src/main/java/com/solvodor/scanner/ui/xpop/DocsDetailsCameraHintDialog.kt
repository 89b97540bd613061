/*
 * Declares an attached popup that shows the camera hint layout; its onCreate override adds no
 * setup of its own.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.solvodor.scanner.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * 拍照通传提示
 */
class DocsDetailsCameraHintDialog(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_docs_details_camera_hint
    }

    override fun onCreate() {

    }
}
