/*
 * Drives SplashActivity through the first-launch privacy notice. Agreeing stores "agree" as true
 * in the "sp_data" preferences, starts MainActivity and finishes the splash. Disagreeing finishes
 * the splash, stores nothing and leaves the next launch to ask again. A stored agreement skips the
 * notice altogether. The last test taps each link span and checks the WebActivity intent and its
 * url extra.
 */
package com.dratador.desicca

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyFlowTest {

    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        // The agreement is read from the "sp_data" preferences file, which each test checks or
        // presets.
        prefs = Fresh.app().getSharedPreferences("sp_data", Context.MODE_PRIVATE)
    }

    /**
     * The launcher intent matches how Android starts the app, and setup() runs the splash through
     * resume, so the notice is already up when this returns.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /**
     * Takes the next intent the activity started, or null. Each call uses up one intent, so the
     * links are checked in order.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchShowsTheNoticeAndAgreeKeepsItAndOpensMain() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Privacy notice", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // Only checks that the description mentions the step sensor, so the rest of its wording
        // can change.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_desc).text.contains("step sensor"))
        assertEquals(
            "Please read the user agreement and the privacy policy. Tap Agree to accept them and start.",
            dialog.findViewById<TextView>(R.id.tv_detail).text.toString()
        )

        // performClick runs the view's click listener, as a tap would.
        dialog.findViewById<View>(R.id.agree).performClick()

        assertTrue(prefs.getBoolean("agree", false))
        assertEquals(MainActivity::class.java.name, started(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun disagreeClosesTheAppKeepsNothingAndTheNextLaunchAsksAgain() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.disagree).performClick()

        assertTrue(splash.isFinishing)
        // null means no activity was started, so MainActivity never opens after a disagree.
        assertNull(started(splash))
        assertFalse(prefs.contains("agree"))

        launch()
        val again = ShadowDialog.getLatestDialog()
        // assertNotSame shows that the second launch built a new dialog rather than showing the
        // first one again.
        assertNotSame(dialog, again)
        assertTrue(again.isShowing)
    }

    @Test
    fun aLaterLaunchOpensMainAtOnce() {
        prefs.edit().putBoolean("agree", true).commit()
        val splash = launch()

        // Robolectric clears its shown-dialog record between tests, so null means this launch
        // showed no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, started(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun eachLinkOpensItsPolicyPage() {
        val splash = launch()
        val detail = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_detail)
        val text = detail.text as Spanned
        // Keys each ClickableSpan by the text it covers, so the key set shows exactly which words
        // are links.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertEquals(setOf("user agreement", "privacy policy"), links.keys)

        // onClick is called directly, skipping touch handling; the intent is recorded on the
        // splash, the dialog's context.
        links.getValue("user agreement").onClick(detail)
        val agreement = started(splash)!!
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(splash.getString(R.string.user_agreement_url), agreement.getStringExtra("url"))

        links.getValue("privacy policy").onClick(detail)
        // The earlier started() call used up the first intent, so this reads the one from the
        // second link.
        assertEquals(splash.getString(R.string.privacy_policy_url), started(splash)!!.getStringExtra("url"))
    }
}
