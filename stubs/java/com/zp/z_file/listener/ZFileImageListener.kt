// Stand-in for ZFileManager's image loader hook: the app says how a picture file is shown.
package com.zp.z_file.listener

import android.widget.ImageView
import java.io.File

abstract class ZFileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}
