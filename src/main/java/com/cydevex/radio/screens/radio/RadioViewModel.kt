/*
 * Loads the radios once when created and tracks the playing one by list index, publishing the
 * chosen Radio through ServiceDataProvider.currentRadio. Every selection path saves the old index
 * in previousRadioPosition before changing currentRadioPosition, so the fragment can redraw both
 * rows.
 */
package com.cydevex.radio.screens.radio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cydevex.radio.player.ServiceDataProvider
import com.cydevex.radio.screens.BaseViewModel
import com.cydevex.shared.data.model.Radio
import com.cydevex.shared.data.repository.RadioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RadioViewModel @Inject constructor(
    private val repository: RadioRepository,
    @ApplicationContext private val context: Context
) :
    BaseViewModel() {
    val radios: MutableLiveData<List<Radio>> = MutableLiveData()

    var currentRadioPosition = 0
    var previousRadioPosition: Int? = null

    init {
        // Runs on the IO dispatcher, hence postValue. The first radio becomes current before the
        // list is posted. An empty response makes response[0] throw; the scope's handler prints
        // it, and no radios are posted.
        coroutineScope.launch {
            val response = repository.getRadios().data
            ServiceDataProvider.currentRadio.postValue(response[0])
            radios.postValue(response)
        }
    }

    fun setCurrentRadio(position: Int, radio: Radio) {
        this.previousRadioPosition = this.currentRadioPosition
        this.currentRadioPosition = position
        // Assigning value directly requires the main thread, which holds here because this is
        // called from item clicks.
        ServiceDataProvider.currentRadio.value = radio
    }

    fun isRadioSelected(id: Long): Boolean =
        ServiceDataProvider.currentRadio.value?.id == id

    fun nextRadio() {
        radios.value?.let {
            this.previousRadioPosition = this.currentRadioPosition
            // Wraps around: with 5 radios at index 4, next moves to index 0.
            if (this.currentRadioPosition == it.size - 1) {
                this.currentRadioPosition = 0
            } else {
                this.currentRadioPosition++
            }
            ServiceDataProvider.currentRadio.value = it[this.currentRadioPosition]
        }
    }

    fun previousRadio() {
        radios.value?.let {
            this.previousRadioPosition = this.currentRadioPosition
            // Wraps backwards: with 5 radios at index 0, previous moves to index 4.
            if (this.currentRadioPosition == 0) {
                this.currentRadioPosition = it.size - 1
            } else {
                this.currentRadioPosition--
            }
            ServiceDataProvider.currentRadio.value = it[this.currentRadioPosition]
        }
    }
}
