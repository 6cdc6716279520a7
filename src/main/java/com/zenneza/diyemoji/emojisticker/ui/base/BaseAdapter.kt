/*
 * Base for data-bound adapters that use a single layout. Subclasses give the layout and wrap each
 * inflated binding in their own BaseVH. Each bind sets a click on the row that passes the holder's
 * current position and the bound item to onItemClickListener, which does nothing unless a subclass
 * overrides it.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Shows the list it is given (by reference, so callers may fill it later and notify). */
abstract class BaseAdapter<VB : ViewDataBinding, T>(private val list: List<T>) :
    RecyclerView.Adapter<BaseAdapter<VB, T>.BaseVH>() {

    abstract fun getLayoutRes(): Int

    abstract fun createVH(binding: VB): BaseVH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH =
        createVH(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutRes(), parent, false))

    override fun onBindViewHolder(holder: BaseVH, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    open inner class BaseVH(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(data: T) {
            // An override of bind that skips super loses this click handler.
            itemView.setOnClickListener { onItemClickListener(adapterPosition, data) }
        }

        open fun onItemClickListener(position: Int, data: T) {}
    }
}
