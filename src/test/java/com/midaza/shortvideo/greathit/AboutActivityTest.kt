/*
 * Drives AboutActivity through Robolectric. It checks the version label and back button, a hidden
 * device-info line that repeated taps on the app name reveal and a tap on the line copies, and the
 * two rows that start WebActivity with policy URLs. Each test gets a new activity in setUp after
 * Fresh.app(), and toasts are read through ShadowToast.
 */
package com.midaza.shortvideo.greathit

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.dratador.desicca.Fresh
import com.dratador.desicca.WebActivity
import com.midaza.shortvideo.greathit.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private lateinit var about: AboutActivity

    @Before
    fun setUp() {
        Fresh.app()
        about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    }

    private fun view(id: Int): View = about.findViewById(id)!!

    private fun text(id: Int): String = (view(id) as TextView).text.toString()

    @Test
    fun showsTheVersionAndBackFinishes() {
        assertEquals("Version 1.0.0", text(R.id.about_app_version))
        view(R.id.about_back).performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun tapsOnTheNameCountDownThenShowTheInfoWhichCopiesOnTap() {
        val clipboard = about.getSystemService(ClipboardManager::class.java)
        // While the info line is hidden, tapping it copies nothing and shows no toast.
        view(R.id.app_info).performClick()
        assertFalse(clipboard.hasPrimaryClip())
        assertEquals(0, ShadowToast.shownToastCount())

        // Eight taps on the name give no toast for the first four, then a countdown from 3 to 0
        // for taps five to eight, so the ninth tap reveals the info.
        val toasts = (1..8).map {
            view(R.id.about_app_name).performClick()
            // Resetting after each read keeps the toast count per tap, so a null entry means that
            // tap showed nothing.
            if (ShadowToast.shownToastCount() > 0) Fresh.lastToast().also { ShadowToast.reset() } else null
        }
        assertEquals(listOf(null, null, null, null, "还有3展示设备信息", "还有2展示设备信息", "还有1展示设备信息", "还有0展示设备信息"), toasts)
        assertEquals(View.GONE, view(R.id.app_info).visibility)

        view(R.id.about_app_name).performClick()
        assertEquals(View.VISIBLE, view(R.id.app_info).visibility)
        val info = text(R.id.app_info)
        // The info joins the channel, the activity channel, the Android ID and the ad service's
        // SDK version name, and it ends with a space.
        assertEquals("渠道：official===official 活动渠道：none 设备:${DeviceUtils.getAndroidID()} sdk版本:stand-in ", info)

        // Tapping the revealed line puts exactly that text on the clipboard and confirms with a
        // toast.
        view(R.id.app_info).performClick()
        assertEquals(info, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", Fresh.lastToast())
    }

    @Test
    fun theRowsOpenThePolicyPages() {
        view(R.id.about_proto).performClick()
        // nextStartedActivity removes the intent it returns, so the privacy row's intent is read
        // on its own below.
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(about.getString(R.string.user_agreement_url), agreement.getStringExtra("url"))

        view(R.id.about_privacy).performClick()
        assertEquals(about.getString(R.string.privacy_policy_url), shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }
}
