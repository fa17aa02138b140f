/*
 * Wraps a single version string in a value kotlinx.serialization can encode and decode.
 */
package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Version(val version: String)
