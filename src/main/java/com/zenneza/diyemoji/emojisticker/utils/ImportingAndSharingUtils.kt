/*
 * Opens the system chooser to send one or several image uris to another app and grants the chosen
 * app read access to them.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object ImportingAndSharingUtils {
    fun shareOneImage(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Callers should pass an Activity: no FLAG_ACTIVITY_NEW_TASK is added, and starting an
        // activity from a non-Activity context needs it.
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun shareMultipleImages(context: Context, uris: ArrayList<Uri>) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
