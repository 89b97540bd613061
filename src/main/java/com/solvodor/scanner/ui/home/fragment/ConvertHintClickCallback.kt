/*
 * Opens the file list for the local id of the converter folder when the span in the
 * conversion-success hint is clicked, then removes that hint view from its parent so it
 * disappears.
 */
package com.solvodor.scanner.ui.home.fragment

import android.app.Activity
import com.solvodor.scanner.db.util.DbFolderManager
import com.solvodor.scanner.ui.file.FileListActivity
import com.solvodor.scanner.utils.SystemUtil
import com.solvodor.scanner.widgets.ConvertSucceedHintView

class ConvertHintClickCallback(private val fragment: MainFragment, private val view: ConvertSucceedHintView) : ConvertSucceedHintView.ProxyClick {
    override fun onClickSpan() {
        FileListActivity.actionStart(fragment.getLifecycleActivity() as Activity, DbFolderManager.queryLocalId(DbFolderManager.getConverterDir()))
        SystemUtil.removeSelfFromParent(view)
    }
}
