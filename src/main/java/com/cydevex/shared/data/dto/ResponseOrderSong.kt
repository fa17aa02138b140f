/*
 * Serializable wrapper whose single non-null field, data, holds one Track.
 */
package com.cydevex.shared.data.dto

import com.cydevex.shared.data.model.Track
import kotlinx.serialization.Serializable

@Serializable
data class ResponseOrderSong(val data: Track)
