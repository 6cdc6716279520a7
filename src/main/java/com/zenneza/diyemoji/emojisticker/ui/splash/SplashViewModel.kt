/*
 * Empty view model type that fills SplashActivity's BaseActivity type parameter.
 */
package com.zenneza.diyemoji.emojisticker.ui.splash

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
}
