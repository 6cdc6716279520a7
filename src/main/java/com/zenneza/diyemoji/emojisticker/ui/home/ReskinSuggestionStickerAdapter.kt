/*
 * Shows the bundled sticker packs as a tinted, searchable suggestion list, and opens a pack's
 * detail screen after an interstitial step. Both lists are filled from
 * AssetUtils.getStickerPacksInfo() when the adapter is built: list is what RecyclerView displays,
 * and listTemp is the unchanged source that filter() searches. onBindViewHolder hands each row's
 * pack and the host fragment to bind(). A tap goes through AdsUtils.showInterSuggest before
 * startStickerPackDetailActivity builds the Bundle and calls fragment.showActivity.
 */
package com.zenneza.diyemoji.emojisticker.ui.home

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.amazic.ads.callback.InterCallback
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.StickerPackInfo
import com.zenneza.diyemoji.emojisticker.databinding.FragmentHomeBinding
import com.zenneza.diyemoji.emojisticker.databinding.LayoutSuggestionItemBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class ReskinSuggestionStickerAdapter(private val fragment: BaseFragment<HomeViewModel, FragmentHomeBinding>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the displayed rows, starting with every pack; filter() clears and refills them, so
     * their contents follow the last query.
     */
    private val list: MutableList<StickerPackInfo> = AssetUtils.getStickerPacksInfo().map { it.copy() }.toMutableList()
    /**
     * This is the search base for filter(), built from its own call, so clearing list never
     * empties it.
     */
    private val listTemp = AssetUtils.getStickerPacksInfo().map { it.copy() }

    /**
     * The host fragment is passed into bind() rather than stored, and it supplies the activity
     * used for colors, strings, Glide and navigation.
     */
    class SuggestionStickerViewHolder(val binding: LayoutSuggestionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            fragment: BaseFragment<HomeViewModel, FragmentHomeBinding>,
            data: StickerPackInfo
        ) {
            // Cycles three tints by adapter position: position 4 gives 4 % 3 + 1 = 2, the second
            // color. A negative position would give 0, match no branch and leave the background's
            // previous filter in place.
            when((position % 3) + 1){
                1->{
                    binding.clItem.background.colorFilter =
                        PorterDuffColorFilter(
                            fragment.requireActivity().resources.getColor(R.color.color_FCF0FE),
                            PorterDuff.Mode.MULTIPLY
                        )
                }
                2->{
                    binding.clItem.background.colorFilter =
                        PorterDuffColorFilter(
                            fragment.requireActivity().resources.getColor(R.color.color_FCF3EC),
                            PorterDuff.Mode.MULTIPLY
                        )
                }
                3->{
                    binding.clItem.background.colorFilter =
                        PorterDuffColorFilter(
                            fragment.requireActivity().resources.getColor(R.color.color_EEF7FE),
                            PorterDuff.Mode.MULTIPLY
                        )
                }
            }

            val title = data.title
            binding.tvTitle.text = title
            val numberOfSticker = data.stickers.size
            // Counts above one use the plural string, while 0 and 1 both use the singular, so an
            // empty pack reads as 0 plus the singular word.
            val stickerString = if (numberOfSticker > 1) {
                numberOfSticker.toString() + " " + fragment.requireActivity()
                    .getString(R.string.stickers)
            } else {
                numberOfSticker.toString() + " " + fragment.requireActivity()
                    .getString(R.string.sticker)
            }
            binding.tvNumberOfSticker.text = stickerString
            // The progress bar is shown on every bind and hidden only in onResourceReady, so it
            // stays visible when the icon fails to load.
            binding.pbIcon.visibility = View.VISIBLE
            Glide.with(fragment.requireActivity()).load(data.iconUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d("CHECK_BUG", e.toString())
                        // Returning false from either callback lets Glide carry on with its normal
                        // handling of the target, such as setting the loaded drawable.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbIcon.visibility = View.GONE
                        return false
                    }
                }).into(binding.ivIcon)
            // Navigation waits for onNextAction of the InterCallback given to showInterSuggest;
            // loadInterSuggest runs only after the detail activity has been requested.
            binding.root.tapAndCheckInternet {
                AdsUtils.showInterSuggest(fragment.requireActivity(),object :InterCallback(){
                    override fun onNextAction() {
                        super.onNextAction()
                        startStickerPackDetailActivity(fragment, data)
                        AdsUtils.loadInterSuggest(fragment.requireActivity())
                    }
                })
            }
        }

        /**
         * Logs the selection and then sends only the pack title and FromActivity.HOME to
         * ReskinStickerPackDetailActivity; the values can be read back only under these exact
         * Bundle keys.
         */
        private fun startStickerPackDetailActivity(
            fragment: BaseFragment<HomeViewModel, FragmentHomeBinding>,
            data: StickerPackInfo
        ) {
            EventTracking.logEvent(
                fragment.requireActivity(),
                "suggest_for_you_choose_item"
            )
            val bundle = Bundle()
            bundle.putString(
                "BUNDLE_SUGGESTION_STICKER_TITLE",
                data.title
            )
            bundle.putSerializable(
                "BUNDLE_FROM_ACTIVITY",
                FromActivity.HOME
            )
            fragment.showActivity(
                ReskinStickerPackDetailActivity::class.java,
                bundle
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutSuggestionItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_suggestion_item, parent,
            false
        )
        return SuggestionStickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionStickerViewHolder) {
            holder.bind(fragment, list[position])
        }
    }

    /**
     * Does a case-insensitive prefix search on titles in listTemp, replaces list, redraws every
     * row and returns the match count. An empty query keeps every pack, and "ca" keeps "Cat Pack"
     * but drops "Big Cat".
     */
    fun filter(charText: String): Int {
        val newListFilter = listTemp.filter {
            it.title.lowercase().startsWith(charText.lowercase())
        }
        list.clear()
        list.addAll(newListFilter)
        notifyDataSetChanged()
        return newListFilter.size
    }
}
