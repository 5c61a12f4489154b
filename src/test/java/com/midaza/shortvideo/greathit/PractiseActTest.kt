/*
 * Runs PractiseAct over the two songs from Songs.two(), starting at position 0, and checks
 * playback, moving to the next song, the learned button and back. A create listener set before
 * each launch collects every ShadowMediaPlayer the activity makes, so the tests read the newest
 * player's state and, after destroy, the state of all of them.
 */
package com.midaza.shortvideo.greathit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dratador.desicca.Fresh
import com.midaza.shortvideo.greathit.activity.PractiseAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PractiseActTest {

    /**
     * Filled by the create listener in creation order, so last() is the newest player.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        Fresh.app()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Each launch passes the whole list plus a start index, as the list screen does.
     */
    private fun launch(): ActivityController<PractiseAct> = Robolectric.buildActivity(
        PractiseAct::class.java,
        Intent().putExtra("bean", Songs.two()).putExtra("position", 0)
    ).setup()

    private fun text(activity: PractiseAct, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun tap(activity: PractiseAct, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        // Idling the main looper runs work the click posted before the asserts read state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheSongPlaysAndStopsItMovesOnAndStopsAudioOnClose() {
        // Only song A's URL gets media info, 60 seconds long with no preparation delay, so only
        // song A can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/a.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val controller = launch()
        val activity = controller.get()
        assertEquals("Song A", text(activity, R.id.song_title))
        assertEquals("la la la", text(activity, R.id.song_value))
        assertEquals("已学会", text(activity, R.id.tv_learned))

        tap(activity, R.id.iv_play_pause)
        assertEquals(State.STARTED, players.last().state)
        tap(activity, R.id.iv_play_pause)
        // The second tap takes the player to END, so stopping releases it rather than pausing it.
        assertEquals(State.END, players.last().state)

        tap(activity, R.id.iv_play_pause)
        // Moving on while song A plays leaves its player released as well.
        tap(activity, R.id.tv_next)
        assertEquals(State.END, players.last().state)
        assertEquals("Song B", text(activity, R.id.song_title))
        assertEquals("na na na", text(activity, R.id.song_value))

        tap(activity, R.id.tv_next)
        // At the last song, next only shows the maximum-reached toast and the title stays on song
        // B.
        assertEquals("当前已是最大练习题数", Fresh.lastToast())
        assertEquals("Song B", text(activity, R.id.song_title))

        // Song B can't be played here: nothing breaks.
        tap(activity, R.id.iv_play_pause)
        assertEquals(State.END, players.last().state)

        controller.pause().stop().destroy()
        // Destroying the activity must leave every player it created released.
        assertTrue(players.all { it.state == State.END })
    }

    @Test
    fun learnedMarksTheSongCountsItOnceAndCloses() {
        val first = launch().get()
        tap(first, R.id.tv_learned)
        // The learned flag's key ends with the song id, 1 for song A, and the answer count becomes
        // 1.
        assertTrue(SPUtils.getInstance().getBoolean("key_is_learn_song1"))
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))
        assertTrue(first.isFinishing)

        // A second launch reads the stored flag, so the button shows the done label and a tap only
        // toasts, without counting again or closing.
        val again = launch().get()
        assertEquals("已完成", text(again, R.id.tv_learned))
        tap(again, R.id.tv_learned)
        assertEquals("您已学会该歌曲", Fresh.lastToast())
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))
        assertFalse(again.isFinishing)

        tap(again, R.id.iv_back)
        assertTrue(again.isFinishing)
    }
}
