/*
 * Tests song ordering under Robolectric against a local RadioServer that each test starts and
 * stops. Two tests fill in SongOrderPopupActivity's data-bound form and check when the order
 * button is enabled. The third calls RadioRepository.orderSong directly. The server records each
 * order it accepts, so the tests can compare what the app sent with what it showed. waitUntil runs
 * the main looper while the network calls finish on other threads.
 */
package com.cydevex.radio

import com.cydevex.radio.screens.song_order.SongOrderPopupActivity
import com.cydevex.shared.data.repository.RadioRepository
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import radiostub.RadioServer

@RunWith(RobolectricTestRunner::class)
class SongOrderTest {
    private lateinit var server: RadioServer

    @Before
    fun setUp() {
        server = startRadioServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun orderingASongPostsItShowsTheServersAnswerAndCloses() {
        val activity = Robolectric.buildActivity(SongOrderPopupActivity::class.java).setup().get()
        val binding = activity.binding
        binding.editTitle.setText(" Blue Hour ")
        // With only a title typed, the button stays off. The wait lets pending bindings run first,
        // so the assertion sees the state after the title was bound and not a stale one.
        waitUntil { !binding.hasPendingBindings() }
        assertFalse(binding.btnOrderSong.isEnabled)
        binding.editArtist.setText("Quiet Quartet")
        // Title and artist are both present, so the button turns on. The message is typed
        // afterwards because it does not affect the button.
        waitUntil { binding.btnOrderSong.isEnabled }
        binding.editMessage.setText("for the night shift")

        binding.btnOrderSong.performClick()
        // The activity finishes only after the server has answered, so by this point the toast has
        // been shown.
        waitUntil { activity.isFinishing }
        // The server trims what it records: the toast shows the title as the server returned it.
        assertEquals(activity.getString(R.string.song_order_success, "Blue Hour", "Quiet Quartet"),
            ShadowToast.getTextOfLatestToast())
        // The recorded order keeps the spaces around the title as typed. Only the track that the
        // server sends back is trimmed.
        assertEquals(
            listOf(mapOf("title" to " Blue Hour ", "artist" to "Quiet Quartet", "message" to "for the night shift")),
            server.orders()
        )
    }

    @Test
    fun emptyArtistKeepsTheOrderButtonOff() {
        val activity = Robolectric.buildActivity(SongOrderPopupActivity::class.java).setup().get()
        val binding = activity.binding
        binding.editTitle.setText("Blue Hour")
        binding.editArtist.setText("Quiet Quartet")
        waitUntil { binding.btnOrderSong.isEnabled }
        binding.editArtist.setText("")
        waitUntil { !binding.btnOrderSong.isEnabled }
    }

    @Test
    fun repositoryOrderWithoutMessageAndTheServersRefusal() = runBlocking {
        val track = RadioRepository().orderSong("Green Hills", "Test Pattern", null).data
        assertEquals("Green Hills", track.title)
        assertEquals("Test Pattern", track.artist)
        assertNull(track.comment)
        // The recorded map has a "message" key with a null value. A map without that key would not
        // be equal, so the request must carry an explicit JSON null.
        assertEquals(mapOf("title" to "Green Hills", "artist" to "Test Pattern", "message" to null), server.orders()[0])

        // With a null artist the server answers 400. orderSong turns that answer into an
        // IOException whose message is the server's text.
        val refused = runCatching { RadioRepository().orderSong("Green Hills", null, null) }.exceptionOrNull()
        assertTrue(refused is IOException)
        assertEquals("title and artist are required", refused!!.message)
    }
}
