/*
 * Holds the song order form's state for data binding and submits it through RadioRepository. Edits
 * to title or artist recheck whether both are non-empty and update submitEnabled; the message
 * field does not affect it. orderSong runs in coroutineScope and sets processing for the length of
 * the call. It then posts a localized confirmation, built from the server's response, to
 * songOrderedEvent.
 */
package com.cydevex.radio.screens.song_order

import android.content.Context
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cydevex.radio.R
import com.cydevex.radio.screens.BaseViewModel
import com.cydevex.shared.data.repository.RadioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SongOrderViewModel @Inject constructor(
    private val repository: RadioRepository,
    @ApplicationContext private val context: Context
) :
    BaseViewModel() {
    val title = ObservableField("")
    val artist = ObservableField("")
    val message = ObservableField("")
    /**
     * Starts false because title and artist start empty, and only checkFields changes it.
     */
    val submitEnabled = ObservableBoolean(false)
    val songOrderedEvent = MutableLiveData<String>()

    init {
        addListeners()
    }

    private fun addListeners() {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                checkFields()
            }
        }
        title.addOnPropertyChangedCallback(callback)
        artist.addOnPropertyChangedCallback(callback)
    }

    private fun checkFields() {
        // For example, a filled title with an empty artist gives false, and both filled gives
        // true.
        submitEnabled.set(!title.get().isNullOrEmpty() && !artist.get().isNullOrEmpty())
        Log.d("submitEnabled", submitEnabled.get().toString())
    }

    fun orderSong() {
        // The fields start as empty strings, not null, so this returns only if a field was set to
        // null; empty strings still reach the request.
        if (title.get() == null || artist.get() == null) return
        coroutineScope.launch {
            processing.set(true)
            val orderResponse = repository.orderSong(
                title.get().toString(),
                artist.get().toString(),
                message.get().toString()
            )
            // The confirmation uses the title and artist the server returned.
            val messageStr = context.getString(
                R.string.song_order_success,
                orderResponse.data.title,
                orderResponse.data.artist
            )
            songOrderedEvent.postValue(messageStr)
            processing.set(false)
        }
    }
}
