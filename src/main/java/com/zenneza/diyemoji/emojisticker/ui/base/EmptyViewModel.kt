package com.zenneza.diyemoji.emojisticker.ui.base

/** For screens that need no view model of their own. */
class EmptyViewModel : BaseViewModel()
