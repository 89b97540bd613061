/*
 * Asks for a file name before exporting or generating a document. The title and confirm label
 * follow docType, and the field starts filled with docName. Cancel and confirm share one no-repeat
 * click handler that dismisses first and then branches on the clicked view. A non-blank trimmed
 * name is handed to callBack.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.solvodor.scanner.R
import com.solvodor.scanner.databinding.LayoutXpopupShareRenameBinding
import com.solvodor.scanner.utils.setOnclickNoRepeat
import com.lxj.xpopup.core.CenterPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class ShareReNameDioalg(
    context: Context,
    val docName: String,
    val docType: Int, //0、2 导出PDF，50.生成Word，51.生成Execl，52.生成PDF
    val callBack: (String) -> Unit
) :
    CenterPopupView(context) {

    private val mBind by lazy {
        LayoutXpopupShareRenameBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBind.apply {
            // titleName is a computed getter, so its docType mapping is evaluated here.
            tvTitle.text = titleName
            etNewName.setText(docName)
            btnCancel.text = "取消"
            btnConfirm.text = when (docType) {
                // Types 50, 51 and 52 get the generate label, and every other type, including 0
                // and 2, gets the export label.
                50, 51, 52 -> "开始生成"
                else -> "导出"
            }
            setOnclickNoRepeat(rlCancel, rlConfirm) {
                // The dismiss happens before the empty check, so an empty name closes the popup
                // with only a toast and callBack is not called.
                this@ShareReNameDioalg.dismiss()
                when (it) {
                    mBind.rlCancel -> {}
                    mBind.rlConfirm -> {
                        // The text is trimmed, so " report " becomes "report" and a name made only
                        // of spaces counts as empty.
                        val etNewName = etNewName.text.toString().trim()
                        if (etNewName.isEmpty()) {
                            ToastUtils.showLong("请输入需要保存的文件名")
                            return@setOnclickNoRepeat
                        }
                        callBack.invoke(etNewName)
                    }
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_xpopup_share_rename
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 294f)
    }

    private val titleName: String
        get() {
            // Types 0 and 2 share one title, and unlisted types get an empty title.
            return when (docType) {
                //分享PDF
                0, 2 -> "导出的PDF名称"
                //生成Word
                50 -> "生成Word文件名称"
                //生成Execl
                51 -> "生成Execl文件名称"
                //生成PDF
                52 -> "生成PDF文件名称"
                else -> ""
            }
        }
}
