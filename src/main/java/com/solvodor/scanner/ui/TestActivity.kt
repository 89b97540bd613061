/*
 * Decodes the first file in App.fileEntityList and shows it in the crop view with the four vertex
 * handles hidden.
 */
package com.solvodor.scanner.ui

import android.graphics.BitmapFactory
import com.solvodor.scanner.App
import com.solvodor.scanner.base.BaseVBActivity
import com.solvodor.scanner.databinding.ActivityTestBinding

class TestActivity : BaseVBActivity<ActivityTestBinding>() {
    override fun initView() {

    }

    override fun initData() {
        // Throws when App.fileEntityList is empty.
        val filePath = App.fileEntityList[0].filePath
        val cropImageView = mViewBind.ivImg
        cropImageView.setBoolHideFourVertex(true)
        val bitmap = BitmapFactory.decodeFile(filePath)
        cropImageView.setImageBitmap(bitmap, filePath)
        cropImageView.setImageToCrop(bitmap)
    }
}
