/*
 * Declares an empty view model type for the creation screen.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class MyCreationViewModel : BaseViewModel() {

}
