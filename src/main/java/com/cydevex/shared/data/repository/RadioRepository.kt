/*
 * Sends radio list and song-order calls straight to the shared Api object; its only work is
 * packing the song-order arguments into a request.
 */
package com.cydevex.shared.data.repository

import com.cydevex.shared.data.api.Api
import com.cydevex.shared.data.dto.RequestOrderSong
import com.cydevex.shared.data.dto.ResponseOrderSong
import com.cydevex.shared.data.dto.ResponseRadios

class RadioRepository {
    suspend fun getRadios(): ResponseRadios {
        return Api.getRadios()
    }

    /**
     * The three nullable values go into one RequestOrderSong, passed by position, which becomes
     * the Api request body.
     */
    suspend fun orderSong(title: String?, artist: String?, message: String?): ResponseOrderSong {
        return Api.orderSong(RequestOrderSong(title, artist, message))
    }
}
