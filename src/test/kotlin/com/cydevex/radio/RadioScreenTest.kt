/*
 * Robolectric tests of the radio screen against the radio server. They cover the Hilt-built view
 * model, loading the radio list and the grid layout in each orientation. They also cover tapping
 * cards, the controller's next and previous buttons, view model cancellation and the song order
 * button. Each test resets shared state and starts a fresh server, which tearDown stops.
 */
package com.cydevex.radio

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.radio.databinding.PlayerControllerBinding
import com.cydevex.radio.player.ServiceDataProvider
import com.cydevex.radio.screens.BaseViewModel
import com.cydevex.radio.screens.main.MainActivity
import com.cydevex.radio.screens.song_order.SongOrderPopupActivity
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import radiostub.RadioServer

@RunWith(RobolectricTestRunner::class)
class RadioScreenTest {
    private lateinit var server: RadioServer
    /**
     * The order in which the server lists its radios; tests index into it, so position 2 is Blue
     * Night Jazz and 4 is the last.
     */
    private val names = listOf(
        "Red Morning FM", "Green Valley Radio", "Blue Night Jazz", "Amber Talk", "Violet Beats"
    )

    @Before
    fun setUp() {
        resetSharedState()
        server = startRadioServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for the data and then for the RecyclerView to lay out children, since
     * findViewHolderForAdapterPosition returns null before layout.
     */
    private fun launchWithRadios(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.radioFragment().viewModel.radios.value != null }
        waitUntil { list(activity).childCount > 0 }
        return activity
    }

    private fun list(activity: MainActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

    /**
     * getBinding on the controller's root view returns the data binding attached to it; the !!
     * fails the test if there is none.
     */
    private fun controller(activity: MainActivity): PlayerControllerBinding =
        DataBindingUtil.getBinding(activity.findViewById(R.id.controller_parent))!!

    @Test
    fun startShowsTheRadioScreenWithHiltBuiltViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is RadioApp)
        // By the time the activity is set up, the default night mode is light.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val fragment = activity.radioFragment()
        assertTrue(fragment.isResumed)
        // Hilt's view model factory built it with HiltModule's repository, which reaches the server.
        waitUntil { fragment.viewModel.radios.value != null }
    }

    /** A view model whose work runs until its scope is cancelled. */
    class Working : BaseViewModel() {
        /**
         * awaitCancellation never returns, so the job ends only when coroutineScope is cancelled.
         */
        val work = coroutineScope.launch { awaitCancellation() }
    }

    @Test
    fun closingTheScreenCancelsItsViewModelWork() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Working has a no-argument constructor, so the activity's default factory can build it
        // without Hilt bindings.
        val work = ViewModelProvider(screen.get())[Working::class.java].work
        screen.get().finish()
        // A destroy that is not a configuration change clears the activity's ViewModelStore, and
        // that is what cancels the scope.
        screen.pause().stop().destroy()
        assertTrue(work.isCancelled)
    }

    @Test
    fun radiosArriveInOrderAndTheFirstBecomesCurrent() {
        val activity = launchWithRadios()
        val viewModel = activity.radioFragment().viewModel
        assertEquals(names, viewModel.radios.value!!.map { it.name })
        assertEquals(names[0], ServiceDataProvider.currentRadio.value!!.name)
        val list = list(activity)
        assertEquals(5, list.adapter!!.itemCount)
        val layout = list.layoutManager as GridLayoutManager
        // Two spans on a horizontal grid put the cards in two rows that scroll sideways; the
        // landscape test expects one vertical column.
        assertEquals(2, layout.spanCount)
        assertEquals(GridLayoutManager.HORIZONTAL, layout.orientation)
        assertEquals(names[0], controller(activity).txtRadioName.text)
        // The radios' arrival asks for the player service.
        assertEquals(
            "com.cydevex.radio.player.PlayerService",
            shadowOf(activity.application).nextStartedService.component!!.className
        )
    }

    /**
     * The land qualifier picks layout-land/fragment_radio, bound by FragmentRadioBindingLandImpl.
     */
    @Test
    @Config(qualifiers = "land")
    fun landscapeShowsOneColumn() {
        val activity = launchWithRadios()
        val list = list(activity)
        val layout = list.layoutManager as GridLayoutManager
        assertEquals(1, layout.spanCount)
        assertEquals(GridLayoutManager.VERTICAL, layout.orientation)
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun failingRadioListLeavesNothingSetAndDoesNotCrash() {
        // Stopped before the launch, so the request for the radio list fails.
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.radioFragment().viewModel
        // Nothing should change, so there is no condition to wait for. The sleep gives the failing
        // request time to finish, and idle runs whatever it posted to the main thread.
        Thread.sleep(1000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(viewModel.radios.value)
        assertNull(ServiceDataProvider.currentRadio.value)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun tappingACardMakesItCurrentAndSelected() {
        val activity = launchWithRadios()
        val service = startRequestedService()
        val list = list(activity)
        // Position 2 has a holder because launchWithRadios waited for layout.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        val radio = ServiceDataProvider.currentRadio.value!!
        assertEquals(names[2], radio.name)
        assertEquals(names[2], controller(activity).txtRadioName.text)
        assertEquals(radio.stream_source, playingUri())
        // Glide loads the radio's logo from the server into the controller.
        waitUntil { controller(activity).imgRadio.drawable != null }

        val selected = ContextCompat.getColor(activity, R.color.backgroundSelected)
        val normal = ContextCompat.getColor(activity, R.color.backgroundNormal)
        fun card(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as MaterialCardView
        // The colours are polled for, as they may update after the click returns.
        waitUntil { card(2).cardBackgroundColor.defaultColor == selected }
        assertEquals(normal, card(0).cardBackgroundColor.defaultColor)
        assertEquals(
            ContextCompat.getColor(activity, R.color.textSelected),
            card(2).findViewById<TextView>(R.id.txt_name).currentTextColor
        )
        assertEquals(
            ContextCompat.getColor(activity, R.color.textNormal),
            card(0).findViewById<TextView>(R.id.txt_name).currentTextColor
        )
        // The test started the service, so it destroys it too.
        service.onDestroy()
    }

    @Test
    fun nextAndPreviousWrapAround() {
        val activity = launchWithRadios()
        val controller = controller(activity)
        // From the first radio, previous wraps to the last (index 4), and next from there wraps
        // back to index 0.
        controller.btnPrevious.performClick()
        assertEquals(names[4], ServiceDataProvider.currentRadio.value!!.name)
        assertEquals(names[4], controller.txtRadioName.text)
        controller.btnNext.performClick()
        assertEquals(names[0], ServiceDataProvider.currentRadio.value!!.name)
        controller.btnNext.performClick()
        assertEquals(names[1], ServiceDataProvider.currentRadio.value!!.name)
    }

    @Test
    fun mainScreenOpensTheSongOrderPopup() {
        // No wait for the radio list, since the button needs none.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.btnSongOrder.performClick()
        assertEquals(
            SongOrderPopupActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
