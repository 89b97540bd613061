/*
 * Starts Android share flows. sharePic converts local image paths into share Uris and opens a
 * chooser with them as EXTRA_STREAM. sharePDF delegates the PDF path to AppExtKt.shareFilePath.
 */
package com.solvodor.scanner.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solvodor.scanner.utils.ext.SharePathUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {


    public static void sharePic(Context context, List<String> imagePaths, String mimeType) {
        // SEND_MULTIPLE is used even for a single path. Each path that yields a share Uri is
        // added, in list order.
        Intent imageIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (String imagePath : imagePaths) {
            Uri thisImageUri =  SharePathUtils.INSTANCE.filePathToShareUri(context,imagePath);
            // Paths that yield no Uri are dropped silently. If none convert, the chooser still
            // opens with an empty list.
            if (thisImageUri != null) {
                imageUris.add(thisImageUri);
            }
        }
        imageIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        imageIntent.setType(mimeType);
        Intent chooserIntent = Intent.createChooser(imageIntent, "分享图片");
        // The check runs against the inner send intent. If no app handles the mime type, nothing
        // is launched and no error is shown.
        if (imageIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }


    public static void sharePDF(Context context, String pdfPath, String pdfTitle) {
        AppExtKt.shareFilePath(context,pdfPath);
    }
}
