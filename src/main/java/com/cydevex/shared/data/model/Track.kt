package com.cydevex.shared.data.model

import kotlinx.serialization.Serializable

/**
 * Entidad Track — representa un track de audio en la DB de la radio.
 * Todos los campos son nullables.
 */
@Serializable
data class Track(
    val title: String?,
    val artist: String?,
    val album: String?,
    val year: Int?,
    val comment: String?,
    val genre: String?,
    val filename: String?,
    val duration: Long?,

    val DateAdded: Long?,
    val BPM: String?,
    val Rating: Int?,
    val Language: String?,
    val Gender: Int?,
    val PlayCount: Int?,
    val DateLastPlayed: Long?,
    val Identifier: String?,
    val StartDate: Long?,
    val EndDate: Long?,
    val TagsList: String?,
    val CueIn: Int?,
    val CueOut: Int?,

    val RBField1: String?,
    val RBField2: String?,
    val RBField3: String?,
    val RBField4: String?,
    val RBField5: String?,
    val radioFk: Long?,
)
