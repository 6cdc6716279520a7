/*
 * Binds each draft sticker's image into a grid cell and routes the edit icon, the delete icon and
 * the cell tap to the caller's callbacks.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_draft_fragment

import android.view.View
import com.bumptech.glide.Glide
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.databinding.LayoutItemCreatedDraftBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseAdapter

/** The draft package's stickers; callbacks get the sticker's position in the draft. */
class ReskinCreatedDraftAdapter(
    list: List<StickerModel>,
    private val onClick: (StickerModel, Int) -> Unit,
    private val onEdit: (StickerModel, Int) -> Unit,
    private val onDelete: (Int) -> Unit
) : BaseAdapter<LayoutItemCreatedDraftBinding, StickerModel>(list) {
    override fun getLayoutRes(): Int = R.layout.layout_item_created_draft

    override fun createVH(binding: LayoutItemCreatedDraftBinding): BaseVH = DraftVH(binding)

    inner class DraftVH(val binding: LayoutItemCreatedDraftBinding) : BaseVH(binding) {
        override fun bind(data: StickerModel) {
            super.bind(data)
            Glide.with(binding.imgSticker).load(data.url).into(binding.imgSticker)
            // The progress bar is hidden at once; it does not wait for Glide to finish.
            binding.progressBar.visibility = View.GONE
            // adapterPosition is read at tap time, so it follows the holder after other items
            // move; it is -1 while the holder has no position.
            binding.imgEdit.setOnClickListener { onEdit(data, adapterPosition) }
            binding.imgDelete.setOnClickListener { onDelete(adapterPosition) }
        }

        override fun onItemClickListener(position: Int, data: StickerModel) = onClick(data, position)
    }
}
