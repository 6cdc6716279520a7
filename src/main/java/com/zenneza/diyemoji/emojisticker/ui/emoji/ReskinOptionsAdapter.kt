/*
 * Turns a list of OptionsModel entries into option tiles on top of the shared BaseAdapter, which
 * is given the layout id and a factory for the holder. When isSelectPage is true, a tile shows the
 * highlighted background and the selected icon; otherwise it shows the plain background and the
 * unselected icon, and in both cases the option name. Taps go straight to onClickItem, so which
 * tile counts as selected depends entirely on the isSelectPage flags held in the models.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji

import android.content.Context

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel
import com.zenneza.diyemoji.emojisticker.databinding.ItemOptionsBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseAdapter

class ReskinOptionsAdapter(
    var context: Context,
    var listOptions: List<OptionsModel>, var onClickItem: (OptionsModel, Int) -> Unit
) : BaseAdapter<ItemOptionsBinding, OptionsModel>(
    listOptions
) {
    override fun getLayoutRes(): Int = R.layout.item_options

    override fun createVH(binding: ItemOptionsBinding): BaseVH =
        OptionsViewHolder(binding)

    /**
     * It is an inner class so that bind can reach the adapter's context and onClickItem.
     */
    inner class OptionsViewHolder(val binding: ItemOptionsBinding) :
        BaseVH(binding) {

        // The callback takes the item first and the position second, the reverse of this method's
        // parameters.
        override fun onItemClickListener(position: Int, data: OptionsModel) {
            onClickItem.invoke(data, position)
        }

        override fun bind(data: OptionsModel) {
            super.bind(data)
            // Gives the layout's data-binding variable the model; the background, icon and text
            // are still set by hand below.
            binding.viewModel = data
            if (data.isSelectPage) {
                binding.rlItem.setBackgroundResource(R.drawable.border_bg_select_item_options)
                // photoOptionsSelect and photoOptionsUnSelect are drawable resource ids resolved
                // through the adapter's context.
                binding.ivOption.setImageDrawable(
                    context.resources.getDrawable(
                        data.photoOptionsSelect
                    )
                )
            } else {
                binding.rlItem.setBackgroundResource(R.drawable.border_bg_item_options)
                binding.ivOption.setImageDrawable(
                    context.resources.getDrawable(
                        data.photoOptionsUnSelect
                    )
                )
            }
            binding.tvOption.text = data.nameOptions
        }
    }
}
