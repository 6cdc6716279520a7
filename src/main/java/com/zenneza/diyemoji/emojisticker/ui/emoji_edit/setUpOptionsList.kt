package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.databinding.ActivityEditEmojiBinding
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinOptionsAdapter

internal suspend fun ReskinEditEmojiActivity.setUpOptionsList() {
    val binding = mDataBinding as ActivityEditEmojiBinding
    val rvOptions = binding.rvOptions
    reskinOptionsAdapter = ReskinOptionsAdapter(
        this@setUpOptionsList,
        listOptions,
        OptionsPageSelectHandler(this)
    )
    rvOptions.adapter = reskinOptionsAdapter
    pagerIconAdapter.notifyDataSetChanged()
    // The loading dialog closes only after the options adapter is attached and the icon pager is
    // refreshed.
    loadingDialog.dismiss()
}
