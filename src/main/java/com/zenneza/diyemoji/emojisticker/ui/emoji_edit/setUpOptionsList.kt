package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinOptionsAdapter

internal suspend fun ReskinEditEmojiActivity.setUpOptionsList() {
    val binding = mDataBinding
    val rvOptions = binding.rvOptions
    reskinOptionsAdapter = ReskinOptionsAdapter(
        this@setUpOptionsList,
        listOptions,
        OptionsPageSelectHandler(this)
    )
    rvOptions.adapter = reskinOptionsAdapter
    // Attached only now, so the pager never reads the lists while loadEditData fills them.
    binding.vpIcon.adapter = pagerIconAdapter
    // The loading dialog closes only after the options adapter and the icon pager are attached.
    loadingDialog.dismiss()
}
