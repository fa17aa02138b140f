/*
 * Sets up the main screen through data binding after Hilt_MainActivity has injected it, and gives
 * the song order button an explicit intent to SongOrderPopupActivity.
 */
package com.cydevex.radio.screens.main

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.cydevex.radio.R
import com.cydevex.radio.databinding.ActivityMainBinding
import com.cydevex.radio.screens.song_order.SongOrderPopupActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: activity_main holds RadioFragment, and its button opens the song order popup.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Read from outside, as RadioScreenTest clicks btnSongOrder through it; being lateinit, it
     * throws if read before onCreate.
     */
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.btnSongOrder.setOnClickListener {
            startActivity(Intent(this, SongOrderPopupActivity::class.java))
        }
    }
}
