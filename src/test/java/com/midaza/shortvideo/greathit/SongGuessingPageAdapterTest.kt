/*
 * Exercises SongGuessingPageAdapter without a layout pass: rows() makes and binds one view holder
 * per song and records the answer listener's calls in told. The tests cover the two options split
 * from each song's options string, marking a tapped answer with its tick and colour, a one-second
 * guard between taps, the cap at 100 stored answers, and the disc that starts and stops a
 * MediaPlayer. Answer states are read straight from the adapter's items through isAnswer().
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dratador.desicca.Fresh
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SongGuessingPageAdapterTest {

    /**
     * Each callback appends "right n" or "wrong n", so the list checks both order and position.
     */
    private val told = mutableListOf<String>()
    private lateinit var parent: RecyclerView

    @Before
    fun setUp() {
        Fresh.app()
        parent = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get())
        parent.layoutManager = LinearLayoutManager(parent.context)
    }

    /** The rows of the songs, each made and bound as a RecyclerView does. */
    private fun rows(songs: List<VideoBean>): Pair<SongGuessingPageAdapter, List<View>> {
        val adapter = SongGuessingPageAdapter()
        adapter.addItems(songs)
        adapter.setAnswerListener(object : SongGuessingPageAdapter.AnswerListener {
            override fun onAnswerRight(position: Int) { told += "right $position" }
            override fun onAnswerWrong(position: Int) { told += "wrong $position" }
        })
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points, so
        // the rows are real bound views without a list layout.
        return adapter to songs.indices.map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun aTapMarksTheAnswerRightOrWrongAndTapsWithinASecondAreIgnored() {
        SPUtils.getInstance().put("key_greathit_answer_right_num", 3)
        SPUtils.getInstance().put("key_greathit_answer_num", 4)
        val (adapter, rows) = rows(Songs.two())
        // Song A's options split on a comma; the right count shows the stored 3, and the question
        // number is the stored count plus one, 4 giving 5.
        assertEquals(listOf("Song A", "Song B", "猜对数:3", "5"),
            listOf(R.id.tv_answer_first, R.id.tv_answer_second, R.id.tv_right_num, R.id.tv_question_num).map { text(rows[0], it) })
        assertEquals("Song D", text(rows[1], R.id.tv_answer_second))

        rows[0].findViewById<View>(R.id.tv_answer_first).performClick()
        // Song A's first option is its answer, so the tap sets the item to 1, shows that option's
        // tick and turns its text white.
        assertEquals(1, adapter.getItem(0).isAnswer())
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.iv_correct_first).visibility)
        assertEquals(Color.WHITE, rows[0].findViewById<TextView>(R.id.tv_answer_first).currentTextColor)

        // This tap comes within a second of the one on row 0 and is dropped: the item stays 0 and
        // no callback fires, so the guard spans rows.
        rows[1].findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals(0, adapter.getItem(1).isAnswer())

        // Sleeping past the one-second window lets the next tap through.
        Thread.sleep(1100)
        rows[1].findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals(1, adapter.getItem(1).isAnswer())
        // Song B's first option, Song C, is not its answer, so the item still becomes 1 but the
        // tick stays hidden and the listener hears wrong 1.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.iv_correct_first).visibility)
        assertEquals(listOf("right 0", "wrong 1"), told)
    }

    @Test
    fun anAnsweredItemIgnoresTapsAndAt100AnswersItToastsInsteadOfTelling() {
        SPUtils.getInstance().put("key_greathit_answer_num", 100)
        val songs = Songs.two()
        // A preset 2 marks song A as already answered, so taps on its options change nothing and
        // show no toast.
        songs[0].setAnswer(2)
        val (adapter, rows) = rows(songs)

        rows[0].findViewById<View>(R.id.tv_answer_first).performClick()
        assertEquals(2, adapter.getItem(0).isAnswer())
        assertEquals(0, ShadowToast.shownToastCount())

        // With 100 answers stored, tapping song B's right option toasts instead of telling the
        // listener, yet the item becomes 2 and its tick shows.
        rows[1].findViewById<View>(R.id.tv_answer_second).performClick()
        assertEquals("题目已答完", Fresh.lastToast())
        assertEquals(2, adapter.getItem(1).isAnswer())
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.iv_correct_second).visibility)
        assertTrue(told.isEmpty())
    }

    @Test
    fun theDiscPlaysAndStopsTheSong() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Players are collected here because only this test plays audio.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/a.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val (adapter, rows) = rows(Songs.two())
        val disc = rows[0].findViewById<View>(R.id.iv_cd_img)

        disc.performClick()
        // Idling the main looper lets the player for song A's registered URL reach STARTED before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adapter.getItem(0).isPlay())
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)

        disc.performClick()
        assertFalse(adapter.getItem(0).isPlay())
        // The second tap stops the same player instead of releasing it: there is still one player,
        // now STOPPED.
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.single().state)
    }
}
