/*
 * An empty view model whose class IntroAbTestActivity returns from createViewModel.
 */
package com.zenneza.diyemoji.emojisticker.ui.intro

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class IntroViewModel : BaseViewModel() {
}
