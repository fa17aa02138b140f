/*
 * Robolectric tests of the player service. Each test resets shared state, starts the radio server,
 * launches MainActivity and waits for the radio list. It then starts the service with
 * startRequestedService and checks the player published in ServiceDataProvider, the notification
 * and the fragment's controller. Every test destroys the service itself, and tearDown stops the
 * server.
 */
package com.cydevex.radio

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydevex.radio.player.ServiceDataProvider
import com.cydevex.radio.screens.main.MainActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.zalvavan.exoplayerwrapper.ExoPlayerWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import radiostub.RadioServer

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest {
    private lateinit var server: RadioServer
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        resetSharedState()
        server = startRadioServer()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Once the list has arrived, the first radio is current (RadioScreenTest checks this), so
        // the service has a radio to play.
        waitUntil { activity.radioFragment().viewModel.radios.value != null }
    }

    @After
    fun tearDown() = server.stop()

    private fun notification(): Notification? {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The shadow keeps every posted notification; the last is the newest, or null when none
        // was posted.
        return shadowOf(manager).allNotifications.lastOrNull()
    }

    private fun metadataLine() = activity.findViewById<TextView>(R.id.txt_metadata).text.toString()

    @Test
    fun servicePlaysTheCurrentRadioAndFollowsChanges() {
        // Counts the streams handed to the player after the service has published it.
        var streamsGiven = 0
        // Adds a listener to each published player; only playlist changes are counted, so other
        // timeline updates are not.
        val counter = Observer<ExoPlayerWrapper?> {
            it?.player?.addListener(object : Player.Listener {
                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                    if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) streamsGiven++
                }
            })
        }
        // observeForever needs no lifecycle owner, so the observer stays until it is removed
        // below.
        ServiceDataProvider.playerWrapperLiveData.observeForever(counter)
        val service = startRequestedService()
        val wrapper = ServiceDataProvider.playerWrapperLiveData.value!!
        val radios = activity.radioFragment().viewModel.radios.value!!
        assertEquals(radios[0].stream_source, playingUri())
        // The radio chosen before the start is played once, not started over.
        assertEquals(0, streamsGiven)
        // Playback starts asynchronously on the main looper, so this polls instead of asserting.
        waitUntil { wrapper.player.isPlaying }
        // The fragment's player view shows the published player.
        val playerView = activity.findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.player_view)
        assertSame(wrapper.player, playerView.player)
        // Its controller's play and pause buttons drive the player.
        activity.findViewById<android.view.View>(R.id.exo_pause).performClick()
        assertEquals(false, wrapper.player.playWhenReady)
        activity.findViewById<android.view.View>(R.id.exo_play).performClick()
        assertEquals(true, wrapper.player.playWhenReady)

        // One step forward makes radio 1 current and hands the player exactly one new stream,
        // which the counter sees.
        activity.radioFragment().viewModel.nextRadio()
        assertEquals(radios[1].stream_source, playingUri())
        assertEquals(1, streamsGiven)
        // Removed before further waits, since the shared LiveData would otherwise keep it after
        // the test.
        ServiceDataProvider.playerWrapperLiveData.removeObserver(counter)
        waitUntil { wrapper.player.isPlaying }

        // Called directly; the test expects destruction to clear the published player and detach
        // it from the fragment's view.
        service.onDestroy()
        assertNull(ServiceDataProvider.playerWrapperLiveData.value)
        assertNull(playerView.player)
    }

    @Test
    fun notificationAndControllerShowTheRadioAndStreamTitle() {
        val service = startRequestedService()
        // The notification text follows the stream's metadata, which arrives after playback
        // starts, hence the wait.
        waitUntil { notification()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "The Stand-ins - Morning Sine" }
        val shown = notification()!!
        assertEquals("Red Morning FM", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The shadow exposes the Intent inside the content PendingIntent, here one that opens
        // MainActivity.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        waitUntil { metadataLine() == "The Stand-ins - Morning Sine" }

        // Amber Talk sends an empty stream title: both fall back to "no information".
        val viewModel = activity.radioFragment().viewModel
        // Index 3 is Amber Talk in the server's list order.
        viewModel.setCurrentRadio(3, viewModel.radios.value!![3])
        val noInformation = activity.getString(R.string.no_information)
        // Checked without waiting, because switching radio resets the line at once, before the new
        // stream sends anything.
        assertEquals(noInformation, metadataLine())
        waitUntil { notification()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Amber Talk" }
        // The stream's own empty StreamTitle has arrived.
        val player = ServiceDataProvider.playerWrapperLiveData.value!!.player
        // Waiting for the empty title first means the next checks see the response to it, not only
        // the reset from the switch.
        waitUntil { player.mediaMetadata.title?.toString() == "" }
        waitUntil { notification()!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == noInformation }
        waitUntil { metadataLine() == noInformation }
        service.onDestroy()
    }

    @Test
    fun aStreamThatFailsShowsTheConnectionError() {
        val service = startRequestedService()
        val radio = ServiceDataProvider.currentRadio.value!!
        // Sets the current radio directly with an altered stream address; the test expects playing
        // it to fail and the connection error toast to appear.
        ServiceDataProvider.currentRadio.value = radio.copy(stream_source = radio.stream_source + "0")
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.connection_error) }
        service.onDestroy()
    }
}
