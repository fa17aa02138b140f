/*
 * Serializable holder of a TrackVersion and a Track list, with serialized keys exactly "Version"
 * and "Track".
 */
package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TrackList(
    val Version: TrackVersion,
    val Track: List<Track>
)
