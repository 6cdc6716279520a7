/*
 * Empty view model for the no-internet screen; it holds no state.
 */
package com.zenneza.diyemoji.emojisticker.ui.no_internet

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class NoInternetViewModel : BaseViewModel() {
}
