/*
 * Same shape as TrackList, but its Version field is typed Version rather than TrackVersion.
 */
package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TracksList(
    val Version: Version,
    val Track: List<Track>
)
