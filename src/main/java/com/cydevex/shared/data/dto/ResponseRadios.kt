/*
 * Wraps a list of radios under a data key so that kotlinx serialization can decode the whole
 * response.
 */
package com.cydevex.shared.data.dto

import com.cydevex.shared.data.model.Radio
import kotlinx.serialization.Serializable

@Serializable
data class ResponseRadios(
    val data: List<Radio>
)
