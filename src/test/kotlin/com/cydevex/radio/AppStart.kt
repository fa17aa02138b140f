package com.cydevex.radio

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.radio.screens.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): runs the app in its host, Robolectric, against the stand-in server
 * from stubs/, and prints what the main screen shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = startRadioServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.radioFragment().viewModel.radios.value != null }
        startRequestedService()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val metadata = activity.findViewById<TextView>(R.id.txt_metadata)
        runCatching { waitUntil(10_000) { metadata.text != activity.getString(R.string.no_information) } }
        println("Radios on screen:")
        for (i in 0 until list.childCount) {
            println("  " + list.getChildAt(i).findViewById<TextView>(R.id.txt_name).text)
        }
        println("Controller: " + activity.findViewById<TextView>(R.id.txt_radio_name).text)
        println("Metadata:   " + metadata.text)
        server.stop()
    }
}
