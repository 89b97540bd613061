/*
 * Shows an attach-style popup whose list holds four fixed menu entries, each made from a numeric
 * id, an icon and a label. On creation the list gets a vertical linear layout manager and an
 * adapter filled with those entries. Item clicks go straight to the caller's listener, so the
 * caller decides what each entry does, and the popup itself neither acts nor dismisses on a click.
 */
package com.solvodor.scanner.ui.xpop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvodor.scanner.R
import com.solvodor.scanner.adapter.DialogDocsDetailsMoreAdapter
import com.solvodor.scanner.databinding.DialogPopupDocsDetailsMoreBinding
import com.solvodor.scanner.entity.DialogDocsDetailsMoreEntity
import com.lxj.xpopup.core.AttachPopupView

/**
 * 多图详情点击底部的更多
 */
class DocsDetailsMoreDialog(context: Context, val listener: OnItemClickListener) :
    AttachPopupView(context) {

    /**
     * Binds lazily to popupImplView, the view built from the layout named by getImplLayoutId, so
     * the binding is created on first use rather than at construction.
     */
    val mViewBind: DialogPopupDocsDetailsMoreBinding by lazy {
        DialogPopupDocsDetailsMoreBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()

        mViewBind.rlvMoreList.run {
            layoutManager = LinearLayoutManager(context)
            val adapter = DialogDocsDetailsMoreAdapter()
            // Ids 1 to 4 follow list order, so position 0 holds id 1 and position 3 holds id 4.
            adapter.setNewInstance(
                mutableListOf(
                    DialogDocsDetailsMoreEntity(
                        1,
                        R.mipmap.icon_dialog_doc_details_more_multiple, "批量选择"
                    ),
                    DialogDocsDetailsMoreEntity(
                        2,
                        R.mipmap.icon_dialog_doc_details_more_move, "手动排序"
                    ),
                    DialogDocsDetailsMoreEntity(
                        3,
                        R.mipmap.icon_dialog_doc_details_more_delete, "批量删除"
                    ),
                    DialogDocsDetailsMoreEntity(
                        4,
                        R.mipmap.icon_dialog_doc_details_more_puzzle, "拼图"
                    )
                )
            )
            adapter.setOnItemClickListener(listener)
            this.adapter = adapter
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_docs_details_more
    }
}
