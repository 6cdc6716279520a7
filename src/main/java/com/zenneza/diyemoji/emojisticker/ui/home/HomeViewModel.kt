/*
 * Home screen view model; adds nothing to BaseViewModel.
 */
package com.zenneza.diyemoji.emojisticker.ui.home

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class HomeViewModel : BaseViewModel()
