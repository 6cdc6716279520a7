/*
 * Draws each LanguageModel as a row with its name, a Glide-loaded photo, and a radio icon and
 * border picked from the model's mutable select flag. Selection lives in the models themselves.
 * updateData swaps in a new list, while setSelectedLanguage (by equality) and setSelectLanguage
 * (by code) rewrite every select flag, and each method redraws all rows. Row taps pass the item
 * and its position to onClickItem.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_start

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.LanguageModel
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class ReskinLanguageStartAdapter(
    var context: Context, var list: List<LanguageModel>, var onClickItem: (LanguageModel,Int) -> Unit
) : RecyclerView.Adapter<ReskinLanguageStartAdapter.ViewHolder>() {
    /**
     * The four child views are looked up once per inflated row and reused on every rebind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_photo)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_name)
        val rlBG: View = itemView.findViewById(R.id.rl_item)
        val ivRadio: ImageView = itemView.findViewById(R.id.iv_radio)

        fun bind(
            language: LanguageModel,
            context: Context
        ) {
            tvTitle.text = language.name
            // Each branch sets both the icon and the background, so a recycled row never keeps the
            // previous item's selected look.
            if (language.select) {
                ivRadio.setImageResource(R.drawable.ic_radio_select_language)
                rlBG.setBackgroundResource(R.drawable.border_select_language)
            } else {
                ivRadio.setImageResource(R.drawable.ic_radio_not_select_language)
                rlBG.setBackgroundResource(R.drawable.border_not_select_language)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_language_start, parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        newList: List<LanguageModel>
    ) {
        // The list reference is kept as is, so later select changes mutate the caller's model
        // objects.
        this.list = newList;
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedLanguage(selectedLanguage: LanguageModel) {
        for (language in list) {
            // Each item is set by comparison with ==, so the old highlight is cleared in the same
            // pass. For example, with [en, fr, vi] and fr chosen, the flags become false, true,
            // false.
            language.select = language == selectedLanguage
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, context)
        Glide.with(context).load(item.photo).into(holder.ivAvatar)
        // The listener is reattached on every bind and captures the item and position from that
        // bind.
        holder.itemView.tapAndCheckInternet {
            onClickItem(item, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectLanguage(code: String){
        list.forEach{
            // This matches on the code string instead of equality; for example, "fr" selects only
            // the items whose code is "fr".
            it.select = it.code == code
        }
        notifyDataSetChanged()
    }
}
