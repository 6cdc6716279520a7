/*
 * Shows an exit prompt with three actions: close, quit, and save a draft. onCreate sets the
 * layout, binds the views, then attaches handlers. The lateinit views must be bound before
 * initListener reads them, or it throws. Quit and save each run their caller-supplied callback and
 * then dismiss, while close only dismisses.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class ExitEmojiDialog(
    activity: Activity,
    private val onQuit: () -> Unit = {},
    private val onSaveDaft: () -> Unit = {},
) : Dialog(activity) {
    private lateinit var ivClose: ImageView
    private lateinit var rlQuit: RelativeLayout
    private lateinit var rlSave: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the default window background so only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_exit_emoji)
        initView()
        initListener()
    }

    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        rlQuit = findViewById(R.id.rl_quit)
        rlSave = findViewById(R.id.rl_save)
    }

    private fun initListener() {
        ivClose.tapAndCheckInternet {
            dismiss()
        }
        rlQuit.tapAndCheckInternet {
            onQuit.invoke()
            dismiss()
        }
        rlSave.tapAndCheckInternet {
            onSaveDaft.invoke()
            dismiss()
        }
    }

}
