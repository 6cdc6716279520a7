/*
 * Contract between screens and their fragments: navigation, fragment switching, and the two calls
 * BaseFragment makes, fragmentRequestInject from onAttach and onFragmentResumed from onResume.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import android.os.Bundle
import kotlin.reflect.KClass

/** What a screen offers its fragments and callers; BaseActivity and every activity implement it. */
interface Navigators {
    fun showActivity(activity: Class<*>, bundle: Bundle? = null)
    fun showActivityWithResultCode(activity: Class<*>, requestCode: Int, bundle: Bundle? = null)
    fun fragmentRequestInject(fragment: BaseFragment<*, *>)
    fun onFragmentResumed(fragment: BaseFragment<*, *>)
    fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean)
}
