/*
 * Decoded error payload; fields missing from the JSON take the defaults given here.
 */
package com.cydevex.shared.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBody(
    val code: Int = 15,
    val message: String = "unknown error please try again later",
    var data: Map<String, String>? = null
)
