/*
 * Empty view model that gives the policy screen the BaseViewModel type it requires.
 */
package com.zenneza.diyemoji.emojisticker.ui.policy

import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel

class PolicyViewModel : BaseViewModel() {

}
