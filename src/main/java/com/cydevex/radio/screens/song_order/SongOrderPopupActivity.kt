/*
 * Hosts the song order form: the layout binds to SongOrderViewModel, and when that view model
 * posts a confirmation on songOrderedEvent, the activity shows it and closes.
 */
package com.cydevex.radio.screens.song_order

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.cydevex.radio.R
import com.cydevex.radio.databinding.ActivitySongOrderPopupBinding
import com.cydevex.radio.helper.hideKeyboard
import com.cydevex.radio.helper.showMsg
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SongOrderPopupActivity : Hilt_SongOrderPopupActivity() {
    lateinit var binding: ActivitySongOrderPopupBinding
    private val viewModel: SongOrderViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_song_order_popup)
        binding.viewModel = viewModel
        // Observed with this activity as lifecycle owner, so the confirmation is delivered only
        // while the activity is started.
        viewModel.songOrderedEvent.observe(this, ::onSongOrdered)
        binding.editMessage.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Hides the soft keyboard once focus moves on to the order button.
        binding.btnOrderSong.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()
            }
        }
    }

    private fun onSongOrdered(message: String) {
        showMsg(message)
        finish()
    }
}
