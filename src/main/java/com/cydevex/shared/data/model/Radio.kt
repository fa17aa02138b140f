/*
 * Holds one radio stream entry, where the snake_case property names serve as serialized keys by
 * default because no annotation renames them.
 */
package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Radio(
    val id: Long,
    val name: String,
    val stream_source: String,
    val category_id: Long,
    val stream_icon: String,
    val favorite: Boolean,
    val port: String,
    val password: String,
    val filename: String,
)
