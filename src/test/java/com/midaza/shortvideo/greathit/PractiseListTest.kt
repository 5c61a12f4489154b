/*
 * Hosts a PractiseAdapter over the two test songs in a RecyclerView inside a plain Activity and
 * lays it out at 480 by 800 so both rows exist as children. It then checks row text, the button
 * that starts PractiseAct and SpaceItemDecoration's offsets. Song 2 is stored as learned before
 * binding, so only the second row shows the done label.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dratador.desicca.Fresh
import com.midaza.shortvideo.greathit.activity.PractiseAct
import com.midaza.shortvideo.greathit.adapter.PractiseAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PractiseListTest {

    private lateinit var activity: Activity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        Fresh.app()
        // The key ends with the song id, so this marks song B.
        SPUtils.getInstance().put("key_is_learn_song2", true)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = PractiseAdapter().apply { addItems(Songs.two()) }
        list.addItemDecoration(SpaceItemDecoration())
        activity.setContentView(list)
        // Measuring and laying out creates the child views; both rows fit, so child index equals
        // adapter position in row().
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
    }

    private fun row(position: Int, id: Int) = list.getChildAt(position).findViewById<TextView>(id)

    @Test
    fun rowsAreNumberedFromOneLearnedSongsAreDoneAndTheButtonOpensPractice() {
        assertEquals(listOf("1", "Song A", "去完成"), listOf(R.id.tv_num, R.id.tv_title, R.id.tv_go_next).map { row(0, it).text.toString() })
        assertEquals(listOf("2", "Song B", "已完成"), listOf(R.id.tv_num, R.id.tv_title, R.id.tv_go_next).map { row(1, it).text.toString() })

        row(1, R.id.tv_go_next).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PractiseAct::class.java.name, intent.component!!.className)
        // The intent carries the tapped row's adapter position and the whole song list, not only
        // that song.
        assertEquals(1, intent.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val songs = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
        assertEquals(listOf("Song A", "Song B"), songs.map { it.title })
    }

    @Test
    fun spaceItemDecorationPuts20dpBelowEachItemAndAboveTheFirstOnly() {
        // The usual dp-to-px rounding, 20 times density plus a half and then truncated; at density
        // 1.0 this is 20 px.
        val space = (20 * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val offsets = (0 until 2).map { position ->
            Rect().also { SpaceItemDecoration().getItemOffsets(it, list.getChildAt(position), list, RecyclerView.State()) }
        }
        // The first item gets the space above and below; later items get it only below.
        assertEquals(Rect(0, space, 0, space), offsets[0])
        assertEquals(Rect(0, 0, 0, space), offsets[1])
    }
}
