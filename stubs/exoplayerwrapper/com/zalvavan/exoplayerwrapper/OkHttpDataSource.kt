/*
 * Part of the ExoPlayerWrapper stand-in: ExoPlayer's OkHttp extension is not served, so this small
 * DataSource reads HTTP streams through OkHttp. It sends ExoPlayer's request headers (such as
 * Icy-MetaData) and hands back the response headers (such as icy-metaint).
 */
package com.zalvavan.exoplayerwrapper

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class OkHttpDataSource(private val client: OkHttpClient) : BaseDataSource(true) {
    private var uri: Uri? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesRemaining = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val request = Request.Builder().url(dataSpec.uri.toString())
        // Only ExoPlayer's request headers and a Range header are sent. ExoPlayer's
        // OkHttpDataSource also sends Accept-Encoding: identity unless the DataSpec allows gzip.
        dataSpec.httpRequestHeaders.forEach { (name, value) -> request.header(name, value) }
        if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
            val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else
                (dataSpec.position + dataSpec.length - 1).toString()
            request.header("Range", "bytes=${dataSpec.position}-$end")
        }
        val response = try {
            client.newCall(request.build()).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                e, dataSpec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                HttpDataSource.HttpDataSourceException.TYPE_OPEN
            )
        }
        if (!response.isSuccessful) {
            response.close()
            // The exception gets an empty response body here. ExoPlayer's OkHttpDataSource reads
            // the error response's body into it instead.
            throw HttpDataSource.InvalidResponseCodeException(
                response.code, response.message, null, response.headers.toMultimap(), dataSpec,
                ByteArray(0)
            )
        }
        this.response = response
        val body = response.body!!
        stream = body.byteStream()
        // A server that ignores Range answers 200 from the start: skip to the position asked for.
        val skip = if (response.code == 200) dataSpec.position else 0L
        stream!!.skip(skip)
        bytesRemaining = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            body.contentLength() == -1L -> C.LENGTH_UNSET.toLong()
            else -> body.contentLength() - skip
        }
        transferStarted(dataSpec)
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
        val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length
            else minOf(length.toLong(), bytesRemaining).toInt()
        val read = stream!!.read(buffer, offset, toRead)
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun getResponseHeaders(): Map<String, List<String>> =
        response?.headers?.toMultimap() ?: emptyMap()

    override fun close() {
        response?.let {
            it.close()
            response = null
            stream = null
            transferEnded()
        }
    }
}
