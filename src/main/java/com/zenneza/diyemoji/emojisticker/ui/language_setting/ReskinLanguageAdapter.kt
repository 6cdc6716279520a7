/*
 * Renders languages as rows with a flag, a name and a radio marker, styling each row by its
 * model's select flag. updateData replaces the list wholesale. Selection is changed by rewriting
 * select on every model and redrawing all rows. A row tap only reports the model and position
 * through onClickItem, and the new highlight comes back through setSelectedLanguage.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_setting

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

class ReskinLanguageAdapter constructor(
    context: Context,
    var list: List<LanguageModel>,
    var onClickItem: (LanguageModel, position: Int) -> Unit
) : RecyclerView.Adapter<ReskinLanguageAdapter.ViewHolder>() {
    var context: Context = context


    /**
     * On Create View Holder
     *  */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_language_start, parent, false)
        )
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later select edits touch the same
     * model objects the view model published.
     */
    fun updateData(newList: List<LanguageModel>) {
        list = newList
        notifyDataSetChanged()
    }

    /**
     * Exactly one row ends up selected when selectedLanguage equals one entry under
     * LanguageModel's equality. If none equals it, every row is cleared.
     */
    fun setSelectedLanguage(selectedLanguage: LanguageModel) {
        for (language in list) {
            language.select = language == selectedLanguage
        }
        notifyDataSetChanged()
    }

    /**
     * On Bind View Holder
     *  */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, context)
        // Loads the flag drawable id through Glide into the avatar view.
        Glide.with(context)
            .load(item.photo)
            .into(holder.ivAvatar)
        // The listener is replaced on every bind and captures the position at bind time.
        // notifyDataSetChanged rebinds all rows, which keeps that position current.
        holder.itemView.tapAndCheckInternet {
            onClickItem(item, position)
        }
        // Sets the same background and radio image as bind, from the same select flag, so both
        // places must change together if the drawables change.
        if (list[position].select) {
            holder.rlBG.setBackgroundResource(R.drawable.border_select_language)
            holder.ivRadio.setImageResource(R.drawable.ic_radio_select_language)
        } else {
            holder.rlBG.setBackgroundResource(R.drawable.border_not_select_language)
            holder.ivRadio.setImageResource(R.drawable.ic_radio_not_select_language)
        }
    }

    /**
     * Get item Count
     *
     * @return number of languages
     * */
    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectLanguage(code: String) {
        list.forEach {
            it.select = it.code == code
        }
        notifyDataSetChanged()
    }

    /**
     * View Holder Class
     * */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_photo)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_name)
        val rlBG: View = itemView.findViewById(R.id.rl_item)
        val ivRadio: ImageView = itemView.findViewById(R.id.iv_radio)

        @SuppressLint("CheckResult")
        fun bind(language: LanguageModel, context: Context) {
            tvTitle.text = language.name
            if (language.select) {
                rlBG.setBackgroundResource(R.drawable.border_select_language)
                ivRadio.setImageResource(R.drawable.ic_radio_select_language)
            } else {
                rlBG.setBackgroundResource(R.drawable.border_not_select_language)
                ivRadio.setImageResource(R.drawable.ic_radio_not_select_language)
            }
        }
    }
}
