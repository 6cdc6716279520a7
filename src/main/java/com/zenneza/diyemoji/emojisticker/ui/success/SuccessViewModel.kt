/*
 * An empty view model that gives the success screen its BaseActivity type argument.
 */
package com.zenneza.diyemoji.emojisticker.ui.success

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class SuccessViewModel : BaseViewModel() {
}
