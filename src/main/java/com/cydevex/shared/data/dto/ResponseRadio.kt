/*
 * Serializable wrapper whose single non-null field, data, holds one Radio.
 */
package com.cydevex.shared.data.dto

import com.cydevex.shared.data.model.Radio
import kotlinx.serialization.Serializable

@Serializable
data class ResponseRadio(val data: Radio)
