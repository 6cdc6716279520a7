/*
 * Context extensions. One shows an alert dialog with a positive button and an optional negative
 * button. The other finds the Activity behind a wrapped Context, which ViewEx uses to start
 * activities.
 */
package com.zenneza.diyemoji.emojisticker.utils.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper

/**
 * The negative button appears only when its text is non-null. Without that text,
 * negativeButtonFunction is never called.
 */
fun Context.showDialog(
        title: String,
        msg: String,
        textOfNegativeButton: String? = null,
        positiveMsg: String,
        positiveCallback: () -> Unit,
        negativeButtonFunction: (() -> Unit)? = null
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        builder.setTitle(title)
        builder.setMessage(msg)

        textOfNegativeButton?.let {
            // Both buttons run their callback first and then dismiss the dialog.
            builder.setNegativeButton(it) { dialog, _ ->
                negativeButtonFunction?.invoke()
                dialog.dismiss()
            }
        }

        builder.setPositiveButton(positiveMsg) { dialog, _ ->
            positiveCallback()
            dialog.dismiss()
        }

        // A new dialog is built and shown on every call. The Context must be able to host a dialog
        // window, such as an Activity.
        builder.create().show()
    }

    /**
     * Walks the baseContext chain until it finds an Activity. Returns null when the chain ends
     * without one, such as for an application context.
     */
    fun Context.findActivity(): Activity? {
        var context = this
        // The loop ends at the first Context that is not a ContextWrapper, which yields null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
