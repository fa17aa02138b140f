/*
 * Lets a layout's loadImage attribute have Glide load the bound URL.
 */
package com.cydevex.radio.helper

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("loadImage")
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
