/*
 * Handles a tap on an options entry. It moves the icon pager to that page without animation and
 * marks only that option as selected. It then redraws the options list.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.util.Log
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel

internal class OptionsPageSelectHandler(private val activity: ReskinEditEmojiActivity) :
    (OptionsModel, Int) -> Unit {
    override fun invoke(option: OptionsModel, position: Int) {
        val binding = activity.mDataBinding
        binding.vpIcon.setCurrentItem(position, false)
        Log.d("PagerShapeEmoji", "Pager. pos: $position")
        // Clear every flag first so the tapped option is the only one left flagged.
        activity.listOptions.forEach { it.selectPage = false }
        option.selectPage = true
        activity.reskinOptionsAdapter.notifyDataSetChanged()
    }
}
