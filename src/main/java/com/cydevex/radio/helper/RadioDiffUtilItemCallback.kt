/*
 * Tells DiffUtil that two radios are the same item when their ids match, and that they are
 * unchanged when their toString text is equal.
 */
package com.cydevex.radio.helper

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.cydevex.shared.data.model.Radio

class RadioDiffUtilItemCallback : DiffUtil.ItemCallback<Radio>() {
    override fun areItemsTheSame(oldItem: Radio, newItem: Radio) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Radio, newItem: Radio) =
        TextUtils.equals(oldItem.toString(), newItem.toString())
}
