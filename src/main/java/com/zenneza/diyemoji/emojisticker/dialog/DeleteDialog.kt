/*
 * Shows a confirmation dialog with a caller-supplied description. The close icon and the quit row
 * only dismiss it. The delete row runs onClickDelete, then dismisses.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class DeleteDialog(activity: Activity, private val description: String, private val onClickDelete: () -> Unit) :
    Dialog(activity) {

    private lateinit var ivClose: ImageView
    private lateinit var rlQuit: RelativeLayout
    private lateinit var rlDelete: RelativeLayout
    private lateinit var tvDescription: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_delete)

        // initView fills the lateinit fields that initListener and the description assignment
        // below depend on.
        initView()
        initListener()

        tvDescription.text = description
    }

    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        rlQuit = findViewById(R.id.rl_quit)
        rlDelete = findViewById(R.id.rl_delete)
        tvDescription = findViewById(R.id.tv_description)
    }

    private fun initListener() {
        ivClose.tapAndCheckInternet {
            dismiss()
        }

        rlQuit.tapAndCheckInternet {
            dismiss()
        }

        rlDelete.tapAndCheckInternet {
            // The callback runs before dismiss, while the dialog is still showing.
            onClickDelete.invoke()
            dismiss()
        }
    }

}
