/*
 * Serializable payload with nullable title and artist, plus a mutable message that defaults to an
 * empty string.
 */
package com.cydevex.shared.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RequestOrderSong(
    val title: String?,
    val artist: String?,
    var message: String? = "",
)
