/*
 * Supplies the file picker's image loader. Each thumbnail request is passed to Glide, which loads
 * the file into the given view.
 */
package com.solvodor.scanner.callback

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvodor.scanner.R
import com.zp.z_file.listener.ZFileImageListener
import java.io.File

class FileImageListener : ZFileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        // The launcher icon shows while the image loads and also replaces it if loading fails.
        Glide.with(imageView.context).load(file)
            .apply(RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
            .into(imageView)
    }
}
