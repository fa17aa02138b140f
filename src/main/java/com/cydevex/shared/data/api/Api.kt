package com.cydevex.shared.data.api

import com.cydevex.shared.data.dto.ErrorBody
import com.cydevex.shared.data.dto.RequestOrderSong
import com.cydevex.shared.data.dto.ResponseOrderSong
import com.cydevex.shared.data.dto.ResponseRadios
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Always returns true, so logging stays on in every build.
 */
fun loggingEnabled(): Boolean = true

/**
 * The radio's HTTP API: JSON in and out through kotlinx.serialization.
 */
object Api {
    /**
     * The API's base URL, ending in "/". The setting is the system property radio.api.url; by
     * default the stand-in server (stubs/radio-server) on this machine.
     */
    var baseUrl: String = System.getProperty("radio.api.url", "http://localhost:8089/")

    private val json = Json

    private val client = OkHttpClient.Builder().apply {
        if (loggingEnabled()) {
            addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
    }.build()

    suspend fun getRadios(): ResponseRadios =
        call(Request.Builder().url(baseUrl + "radios").build())

    suspend fun orderSong(request: RequestOrderSong): ResponseOrderSong = call(
        Request.Builder().url(baseUrl + "songs/order")
            .post(json.encodeToString(request).toRequestBody("application/json".toMediaType()))
            .build()
    )

    /**
     * Runs the request off the main thread and decodes the body; an unsuccessful answer throws an
     * IOException with the server's ErrorBody message.
     */
    private suspend inline fun <reified T> call(request: Request): T = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            val body = response.body!!.string()
            if (!response.isSuccessful) {
                throw IOException(runCatching { json.decodeFromString<ErrorBody>(body) }
                    .getOrDefault(ErrorBody()).message)
            }
            json.decodeFromString<T>(body)
        }
    }
}
