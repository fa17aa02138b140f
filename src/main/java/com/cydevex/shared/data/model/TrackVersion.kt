/*
 * Serializable wrapper for one version string, used as TrackList's Version field.
 */
package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TrackVersion(
    val version: String
)
