/*
 * Declares callbacks for getting a Context, starting an activity with an optional Bundle or
 * request code, and showing or hiding loading.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import android.content.Context
import android.os.Bundle

interface IFragmentCallback {
    fun getContext(): Context
    fun showActivity(clz: Class<*>?, bundle: Bundle? = null)
    fun showActivityWithResultCode(clz: Class<*>?, requestCode: Int, bundle: Bundle? = null)
    fun showLoading()
    fun hideLoading()
}
