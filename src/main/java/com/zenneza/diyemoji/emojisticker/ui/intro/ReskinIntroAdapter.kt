/*
 * Supplies one page per IntroModel entry, inflating item_intro and filling its image, title and
 * content from the entry at that position.
 */
package com.zenneza.diyemoji.emojisticker.ui.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.IntroModel

/** The intro pages of the ViewPager2. */
class ReskinIntroAdapter(private val list: List<IntroModel>) :
    RecyclerView.Adapter<ReskinIntroAdapter.IntroVH>() {

    class IntroVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout lacking any of these views fail when the holder is
         * built, not later at bind time.
         */
        val ivIntro = view.findViewById<ImageView>(R.id.iv_intro)!!
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)!!
        val tvContent = view.findViewById<TextView>(R.id.tv_content)!!
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IntroVH(LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false))

    override fun onBindViewHolder(holder: IntroVH, position: Int) {
        val item = list[position]
        holder.ivIntro.setImageResource(item.imageRes)
        holder.tvTitle.text = item.title
        holder.tvContent.text = item.content
    }

    override fun getItemCount(): Int = list.size
}
