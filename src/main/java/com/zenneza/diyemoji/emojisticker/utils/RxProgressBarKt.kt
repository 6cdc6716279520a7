@file:JvmName("RxProgressBarKt")

package com.zenneza.diyemoji.emojisticker.utils

import io.reactivex.Observable

/**
 * Keeps the indicator showing from subscription until this chain is disposed.
 */
fun <T> Observable<T>.trackProgressBar(trackIndicator: RxProgressBar): Observable<T> {
    return trackIndicator.trackActivity(this)
}
