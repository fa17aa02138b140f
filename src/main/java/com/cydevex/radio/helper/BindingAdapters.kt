package com.cydevex.radio.helper

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Used from layouts as app:loadImage; the url may be null.
 */
@BindingAdapter("loadImage")
fun loadImage(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).into(imageView)
}
