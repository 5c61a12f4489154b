/*
 * Checks RecordAct, which lists the luck-sign records kept in SPUtils under "luckSignList". Stored
 * JSON becomes one row per record with the empty view hidden, and the close button finishes the
 * activity. With nothing stored, the adapter has no items and the empty view shows. Fresh.app()
 * clears the preferences before each test, so the second test sees no key.
 */
package com.dratador.desicca

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordActTest {

    @Before
    fun setUp() {
        Fresh.app()
    }

    private fun launch(): RecordAct = Robolectric.buildActivity(RecordAct::class.java).setup().get()

    @Test
    fun storedRecordsShowAsRowsAndCloseFinishes() {
        // The JSON is stored before launch, since the test expects the records to be read while
        // the activity starts. Its shape matches LuckSignBean, with one object per record in
        // "list".
        SPUtils.getInstance().put(
            "luckSignList",
            """{"list":[{"title":"Great luck","content":"A fine day for a long walk"},""" +
                """{"title":"Small luck","content":"Rest your feet today"}]}"""
        )
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is measured and laid out by hand at 480 by 800, so its rows exist as children;
        // that height leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val rows = (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.record_title).text.toString() + ": " +
                row.findViewById<TextView>(R.id.record_content).text
        }
        // Row order must follow the stored order, so the titles and contents are paired index by
        // index.
        assertEquals(listOf("Great luck: A fine day for a long walk", "Small luck: Rest your feet today"), rows)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view)!!.visibility)

        activity.findViewById<View>(R.id.close_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nothingStoredShowsTheEmptyView() {
        val activity = launch()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view)!!.visibility)
        // An item count of 0 shows the adapter stayed empty when no key was stored.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }
}
