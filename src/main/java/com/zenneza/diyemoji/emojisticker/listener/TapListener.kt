package com.zenneza.diyemoji.emojisticker.listener

import android.os.SystemClock
import android.view.View

abstract class TapListener : View.OnClickListener {

    private var lastClickMillis: Long = 0
    private var now = 0L

    override fun onClick(v: View) {
        now = SystemClock.elapsedRealtime()

        if (now - lastClickMillis > DEBOUNCE)
            onTap(v)

        // Updated even for ignored clicks, so clicks at 0, 30, 60 ms ignore the last two.
        lastClickMillis = now
    }

    abstract fun onTap(v: View)

    companion object {
        // Minimum time in milliseconds between two clicks for the second one to count as a tap
        private const val DEBOUNCE = 50L
    }

}
