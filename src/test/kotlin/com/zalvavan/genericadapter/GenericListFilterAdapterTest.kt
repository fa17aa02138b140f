/*
 * Tests GenericListFilterAdapter under Robolectric. An EditText and a RecyclerView sit in one
 * activity, and typed text narrows six stations by a case-insensitive contains. The anonymous
 * subclass records each bound item, each page asked for and each click into lists, which the tests
 * then check. layOut idles the main looper, then measures and lays out the list, so that rows are
 * bound before any assertion on children.
 */
package com.zalvavan.genericadapter

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvavan.Radio
import com.zalvavan.genericadapter.databinding.PlaceholderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericListFilterAdapterTest {
    private class Station(val name: String) : Radio()

    /**
     * The six names give three matches for "jazz" and two for "rock". The filter tests rely on
     * those counts.
     */
    private val stations = listOf("Jazz One", "Rock Two", "Jazz Three", "Pop Four", "Rock Five", "Jazz Six")
        .map(::Station)
    private lateinit var search: EditText
    private lateinit var list: RecyclerView
    private lateinit var adapter: GenericListFilterAdapter<Station, PlaceholderBinding>
    private val bound = mutableListOf<Station>()
    private val pagesAsked = mutableListOf<Int>()
    private val clicked = mutableListOf<Pair<String, Int>>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        search = EditText(activity)
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list, LinearLayout.LayoutParams(-1, -1))
        })
        adapter = object : GenericListFilterAdapter<Station, PlaceholderBinding>(
            stations, R.layout.placeholder, search, object : DiffUtil.ItemCallback<Station>() {
                // Station has no equals of its own, so items match by identity and contents match
                // by name. Two Stations with the same name are still different items.
                override fun areItemsTheSame(a: Station, b: Station) = a === b
                override fun areContentsTheSame(a: Station, b: Station) = a.name == b.name
            }
        ) {
            override fun filter(item: Station, query: String) = item.name.contains(query, true)
            override fun onBindData(data: Station, position: Int, dataBinding: PlaceholderBinding) {
                // The adapter hands the item to the layout's data variable before this call.
                assertSame(data, dataBinding.data)
                bound += data
            }
            override fun onItemClick(data: Station, position: Int) {
                clicked += data.name to position
            }
            override fun loadMoreItems(page: Int) {
                pagesAsked += page
            }
        }
        list.adapter = adapter
        layOut()
    }

    private fun layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        // The list is 2000 px tall, which is enough for all six rows to become children, as the
        // first test expects.
        list.layout(0, 0, 480, 2000)
    }

    private fun shown() = (0 until adapter.itemCount).map { adapter.getItem(it).name }

    @Test
    fun typingNarrowsTheShownItems() {
        assertEquals(6, list.childCount)
        search.setText("jazz")
        layOut()
        assertEquals(listOf("Jazz One", "Jazz Three", "Jazz Six"), shown())
        assertEquals(3, list.childCount)
        // No layOut follows: itemCount drops back to 6 as soon as the text is cleared.
        search.setText("")
        assertEquals(6, adapter.itemCount)
    }

    @Test
    fun addRemoveAndUpdateKeepTheFilter() {
        search.setText("rock")
        adapter.addItems(listOf(Station("Rock Seven"), Station("Pop Eight")))
        assertEquals(listOf("Rock Two", "Rock Five", "Rock Seven"), shown())
        // Positions refer to the filtered rows. Position 0 is Rock Two, and it is dropped from the
        // full list as well.
        adapter.removeItem(0)
        assertEquals(listOf("Rock Five", "Rock Seven"), shown())
        // Filtered position 1 is Rock Seven at this point, so the renamed station takes its slot.
        adapter.updateItem(Station("Rock Renamed"), 1)
        assertEquals(listOf("Rock Five", "Rock Renamed"), shown())
        // The full list kept every change: clearing the query shows it.
        search.setText("")
        // Rock Renamed sits where Rock Seven was, and Jazz One keeps first place. Only Rock Two is
        // missing from the original six.
        assertEquals(
            listOf("Jazz One", "Jazz Three", "Pop Four", "Rock Five", "Jazz Six", "Rock Renamed", "Pop Eight"),
            shown()
        )
    }

    @Test
    fun aRowTappedAfterARemovalReportsItsNewPosition() {
        adapter.removeItem(0)
        layOut()
        // Removing Jazz One shifts Rock Two to row 0, so the click reports position 0 and not its
        // old index 1.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("Rock Two" to 0), clicked)
    }

    @Test
    fun loadMoreItemsFiresAtThePaginationOffsetFromTheEnd() {
        // Six rows bound at offset 3: row 3 asks for more, with the size of the full list.
        assertEquals(stations, bound)
        assertEquals(listOf(6), pagesAsked)
    }
}
