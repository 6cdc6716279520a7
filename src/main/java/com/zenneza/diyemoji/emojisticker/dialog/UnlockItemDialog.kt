/*
 * Shows a prompt to unlock an item by watching a video, with a close button. onCreate sets the
 * layout and binds both views in init before attaching handlers, because the lateinit fields throw
 * if they are read while unbound.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class UnlockItemDialog(
    activity: Activity,
    private val onClose: () -> Unit = {},
    private val onWatchVideo: () -> Unit,
) : Dialog(activity) {

    private lateinit var ivClose: ImageView
    private lateinit var llWatchVideo: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_unlock_items)
        init()

        // Each handler runs its callback before it dismisses the dialog.
        ivClose.tapAndCheckInternet {
            onClose.invoke()
            dismiss()
        }

        llWatchVideo.tapAndCheckInternet {
            onWatchVideo.invoke()
            dismiss()
        }

    }

    private fun init() {
        ivClose = findViewById(R.id.iv_close)
        llWatchVideo = findViewById(R.id.ll_watch_video)
    }

}
