/*
 * Shows the progress_circle layout in a dialog with a transparent window, so only the circle is
 * drawn, and ignores back presses until code calls dismiss.
 */
package com.zenneza.diyemoji.emojisticker.dialog

import android.app.Dialog
import android.content.Context
import com.zenneza.diyemoji.emojisticker.R

/** A progress circle over the screen that the user cannot dismiss. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        setContentView(R.layout.progress_circle)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
