/*
 * Plays radio streams in a foreground service. It builds an ExoPlayerWrapper with the injected
 * OkHttpClient, plays any radio that ServiceDataProvider already holds, and publishes the player
 * there. It then plays each later radio posted to that LiveData. onCreate must run setUpPlayer
 * first, because the notification manager and the observer both use playerWrapper. onDestroy
 * releases the player and clears the shared values.
 */
package com.cydevex.radio.player

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Observer
import com.cydevex.radio.R
import com.cydevex.radio.helper.showMsg
import com.cydevex.radio.screens.main.MainActivity
import com.cydevex.shared.data.model.Radio
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import okhttp3.OkHttpClient

@AndroidEntryPoint
class PlayerService : Hilt_PlayerService() {
    //Lateinit is used for properties that are part of the core functionality
    //And if they are not initialized, the app crashes at runtime
    private lateinit var radioObserver: Observer<Radio?>

    /**
     * Hilt fills this during super.onCreate(), so it is set before setUpPlayer reads it.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient
    private lateinit var playerWrapper: ExoPlayerWrapper
    private lateinit var playerNotificationManager: PlayerNotificationManager

    override fun onCreate() {
        super.onCreate()
        setUpPlayer()
        setUpNotificationManager()
        setUpObservers()
    }

    private fun setUpObservers() {
        // setUpPlayer has already played the current radio, so its first delivery is skipped.
        var alreadyPlaying = ServiceDataProvider.currentRadio.value
        // observeForever delivers a value that is already set at once, and the identity check
        // skips only that delivery. Once alreadyPlaying is cleared, any later post plays, even the
        // same object again. Null posts never start playback.
        radioObserver = Observer {
            if (it != null && it !== alreadyPlaying) {
                playerWrapper.playMedia(it.stream_source)
            }
            alreadyPlaying = null
        }
        // observeForever ignores lifecycles, so onDestroy has to remove this observer itself.
        ServiceDataProvider.currentRadio.observeForever(radioObserver)
    }

    private fun setUpPlayer() {
        playerWrapper = ExoPlayerWrapper.Builder(application)
            .setLoggingEnabled(false)
            .setOkHttpClient(okHttpClient)
            .setConnectionListener(getConnectionListener())
            .build()

        // If a radio was chosen before the service started, it plays here; with null the player
        // stays idle until the observer receives a radio.
        ServiceDataProvider.currentRadio.value?.let {
            playerWrapper.playMedia(it.stream_source)
        }
        ServiceDataProvider.playerWrapperLiveData.value = playerWrapper
    }

    private fun setUpNotificationManager() {
        // Range 1 to Int.MAX_VALUE - 1, never zero, which startForeground rejects. It is reused as
        // the PendingIntent request code.
        val notificationId = Random.nextInt(1, Int.MAX_VALUE)
        playerNotificationManager =
            PlayerNotificationManager.Builder(
                this,
                notificationId,
                getString(R.string.channel_name)
            ).setChannelImportance(NotificationManager.IMPORTANCE_HIGH)
                .setChannelDescriptionResourceId(R.string.channel_description)
                .setChannelNameResourceId(R.string.channel_name)
                .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean
                    ) {
                        // While the notification is ongoing, the service runs in the foreground
                        // with it. Otherwise stopForeground(false) drops foreground status but
                        // leaves the notification shown.
                        if (ongoing) {
                            startForeground(notificationId, notification)
                        } else {
                            stopForeground(false)
                        }
                        super.onNotificationPosted(notificationId, notification, ongoing)
                    }
                })
                .setMediaDescriptionAdapter(
                    object : PlayerNotificationManager.MediaDescriptionAdapter {

                        override fun getCurrentContentTitle(player: Player): CharSequence {
                            return ServiceDataProvider.currentRadio.value?.name.toString()
                        }

                        override fun createCurrentContentIntent(player: Player): PendingIntent? {
                            val intent = Intent(this@PlayerService, MainActivity::class.java)
                            // Tapping the notification opens MainActivity. Because the request
                            // code is reused and FLAG_UPDATE_CURRENT is set, this replaces the
                            // earlier PendingIntent instead of adding another.
                            return PendingIntent.getActivity(
                                this@PlayerService,
                                notificationId,
                                intent,
                                getPendingIntentFlags()
                            )
                        }

                        override fun getCurrentContentText(player: Player): CharSequence? {
                            // Reads the title from the stream's media metadata; a null or empty
                            // title shows no_information instead.
                            val contentText = player.mediaMetadata.title
                            return if (contentText.isNullOrEmpty()) {
                                getString(R.string.no_information)
                            } else {
                                contentText
                            }
                        }

                        override fun getCurrentLargeIcon(
                            player: Player,
                            callback: PlayerNotificationManager.BitmapCallback
                        ): Bitmap? {
                            // Returns the bundled logo at once for every radio, so the async
                            // callback is not used.
                            return ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_compass_arena_logo, null
                            )?.toBitmap()
                        }
                    }
                ).build()

        playerNotificationManager.apply {
            setUseNextAction(true)
            setUsePreviousAction(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setPlayer(playerWrapper.player)
        }
    }

    private fun getPendingIntentFlags(): Int {
        // FLAG_IMMUTABLE exists from API 23, and Android 12 and later require a mutability flag on
        // every PendingIntent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun getConnectionListener(): ExoPlayerWrapper.ConnectionListener {
        return object : ExoPlayerWrapper.ConnectionListener {
            override fun onConnectionReturned() {}
            override fun onConnectionError() {
                // A connection error only shows a long toast, and onConnectionReturned does
                // nothing.
                showMsg(getString(R.string.connection_error))
            }
        }
    }

    override fun onDestroy() {
        // The notification is detached before the player is released. Clearing currentRadio while
        // the observer is still attached is harmless, because the observer ignores null.
        playerNotificationManager.setPlayer(null)
        playerWrapper.release()
        ServiceDataProvider.playerWrapperLiveData.value = null
        ServiceDataProvider.currentRadio.value = null
        ServiceDataProvider.currentRadio.removeObserver(radioObserver)
        super.onDestroy()
    }
}
