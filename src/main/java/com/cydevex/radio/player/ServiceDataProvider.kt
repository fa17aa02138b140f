/*
 * Process-wide LiveData holding the chosen radio and the live player, written by PlayerService.
 */
package com.cydevex.radio.player

import androidx.lifecycle.MutableLiveData
import com.cydevex.shared.data.model.Radio
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper

object ServiceDataProvider {
    val currentRadio = MutableLiveData<Radio>()
    val playerWrapperLiveData = MutableLiveData<ExoPlayerWrapper>()
}
