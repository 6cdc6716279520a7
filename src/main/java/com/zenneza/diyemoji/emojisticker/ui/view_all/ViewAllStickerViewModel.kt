/*
 * An empty view model that gives the view-all screen its BaseActivity type argument.
 */
package com.zenneza.diyemoji.emojisticker.ui.view_all

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class ViewAllStickerViewModel : BaseViewModel() {
}
