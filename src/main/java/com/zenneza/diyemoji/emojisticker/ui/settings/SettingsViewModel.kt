/*
 * Empty view model for settings; all behavior comes from BaseViewModel.
 */
package com.zenneza.diyemoji.emojisticker.ui.settings

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class SettingsViewModel : BaseViewModel() {

}
