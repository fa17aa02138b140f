package com.cydevex.radio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cydevex.radio.player.PlayerService
import com.cydevex.radio.player.ServiceDataProvider
import com.cydevex.radio.screens.radio.RadioFragment
import com.cydevex.shared.data.api.Api
import java.nio.file.Paths
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radiostub.RadioServer

/** Starts the stand-in radio server on a free loopback port and points the app's API at it. */
fun startRadioServer(): RadioServer {
    val server = RadioServer(Paths.get("stubs/radio-server/radios.json"))
    val port = server.start("127.0.0.1", 0)
    Api.baseUrl = "http://127.0.0.1:$port/"
    return server
}

/** Clears the process-wide state that the sandbox keeps from one test to the next. */
fun resetSharedState() {
    ServiceDataProvider.currentRadio.value = null
    ServiceDataProvider.playerWrapperLiveData.value = null
}

/**
 * Runs the main looper, moving the clock on, until [condition] holds; the network and the player
 * work on their own threads meanwhile.
 */
fun waitUntil(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

fun FragmentActivity.radioFragment(): RadioFragment =
    supportFragmentManager.findFragmentById(R.id.fragment_container) as RadioFragment

/** Creates the PlayerService that the app asked to start, as the system would. */
fun startRequestedService(): PlayerService {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
    checkNotNull(intent) { "no service was started" }
    return Robolectric.buildService(PlayerService::class.java, intent).create().get()
}

/** The stream that the published player has been given. */
fun playingUri(): String? = ServiceDataProvider.playerWrapperLiveData.value
    ?.player?.currentMediaItem?.localConfiguration?.uri?.toString()
