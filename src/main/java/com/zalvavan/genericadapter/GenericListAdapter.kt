package com.zalvavan.genericadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The non-filtering sibling of GenericListFilterAdapter: each item is shown through layoutId,
 * inflated with DataBindingUtil, with the item set as its data variable. setItems diffs the new
 * list against the shown one with rvDiffUtil.
 */
abstract class GenericListAdapter<T : Any, D : ViewDataBinding>(
    rvItems: List<T>,
    private val layoutId: Int,
    rvDiffUtil: DiffUtil.ItemCallback<T>
) : ListAdapter<T, GenericListAdapter<T, D>.ItemViewHolder>(rvDiffUtil) {

    init {
        submitList(rvItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val dataBinding: D =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        onCreateHolder(dataBinding)
        return ItemViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.dataBinding.setVariable(BR.data, item)
        onBindData(item, position, holder.dataBinding)
        holder.dataBinding.executePendingBindings()
        holder.dataBinding.root.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition) }
    }

    /** Copies the items, so later changes to the caller's list do not reach the adapter. */
    fun setItems(items: List<T>) = submitList(items.toList())

    abstract fun onItemClick(model: T?, position: Int)

    /** Called once per holder, right after inflation and before any bind. */
    open fun onCreateHolder(dataBinding: D?) {}

    abstract fun onBindData(model: T, position: Int, dataBinding: D)

    inner class ItemViewHolder(val dataBinding: D) : RecyclerView.ViewHolder(dataBinding.root)
}
