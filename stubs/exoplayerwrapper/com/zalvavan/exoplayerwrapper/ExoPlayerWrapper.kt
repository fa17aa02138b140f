/*
 * Stand-in for com.zalvavan.exoplayerwrapper.ExoPlayerWrapper, a library that cannot be had here.
 * Written from its callers (PlayerService, RadioFragment, ServiceDataProvider) on the served
 * ExoPlayer 2: it plays one stream at a time, reading it through the given OkHttpClient.
 */
package com.zalvavan.exoplayerwrapper

import android.app.Application
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import okhttp3.OkHttpClient

class ExoPlayerWrapper private constructor(
    application: Application,
    loggingEnabled: Boolean,
    okHttpClient: OkHttpClient,
    private val connectionListener: ConnectionListener?
) {
    /** Told when playback fails, and when it plays again after such a failure. */
    interface ConnectionListener {
        fun onConnectionError()
        fun onConnectionReturned()
    }

    val player: ExoPlayer = ExoPlayer.Builder(application)
        .setMediaSourceFactory(DefaultMediaSourceFactory { OkHttpDataSource(okHttpClient) })
        .build()

    private var connectionLost = false

    init {
        if (loggingEnabled) {
            player.addAnalyticsListener(EventLogger())
        }
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                connectionLost = true
                connectionListener?.onConnectionError()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying && connectionLost) {
                    connectionLost = false
                    connectionListener?.onConnectionReturned()
                }
            }
        })
    }

    /** Replaces what is playing with the stream at url and plays it. */
    fun playMedia(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    fun release() {
        player.release()
    }

    class Builder(private val application: Application) {
        private var loggingEnabled = false
        private var okHttpClient: OkHttpClient? = null
        private var connectionListener: ConnectionListener? = null

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        fun setOkHttpClient(client: OkHttpClient) = apply { okHttpClient = client }

        fun setConnectionListener(listener: ConnectionListener) = apply { connectionListener = listener }

        fun build() = ExoPlayerWrapper(
            application, loggingEnabled, okHttpClient ?: OkHttpClient(), connectionListener
        )
    }
}
