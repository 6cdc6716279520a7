/*
 * Accepts any value, null included, and does nothing with it.
 */
package com.zenneza.diyemoji.emojisticker.utils

fun printLog(message: Any?) {
}
