/*
 * View model with no members beyond those of BaseViewModel.
 */
package com.zenneza.diyemoji.emojisticker.ui.add_to_package

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class AddToPackageViewModel : BaseViewModel()
