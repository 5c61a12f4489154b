/*
 * Runs MainActivity under Robolectric and checks its tab bar, the Home step count and Repository's
 * reads. Each test starts from Fresh.app(), so preferences and the step tracker singleton begin
 * empty. The main looper runs posted work only when idled, so each action is followed by idle().
 * The step test feeds fake counter readings, then rebuilds the tracker to check the kept count and
 * the daily reset.
 */
package com.dratador.desicca

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dratador.desicca.step.StepTracker
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import ui.tabs.TabConfig
import java.net.InetSocketAddress
import java.net.MalformedURLException

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = Fresh.app()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() runs the activity through create, start, resume and visible, and idle() then runs
     * what those steps posted.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * single throws unless exactly one attached fragment is of that class, so a missing or doubled
     * page fails the test.
     */
    private fun pageText(activity: MainActivity, page: Class<*>, id: Int): String =
        activity.supportFragmentManager.fragments.single { page.isInstance(it) }
            .requireView().findViewById<TextView>(id).text.toString()

    private fun assertTab(activity: MainActivity, tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView!!
        val colour = if (selected) R.color.main_tab_color_selected else R.color.main_tab_color_normal
        // Icons are picked by the tab's index, so TabConfig's order must match the tabs.
        val icon = (if (selected) TabConfig.selectedIcons else TabConfig.icons)[tab.position]
        assertEquals(activity.getColor(colour), view.findViewById<TextView>(R.id.tab_text).currentTextColor)
        // Drawables loaded from one resource share a ConstantState, so assertSame checks which
        // icon resource is shown without comparing pixels.
        assertSame(
            activity.getDrawable(icon)!!.constantState,
            view.findViewById<ImageView>(R.id.tab_icon).drawable.constantState
        )
    }

    @Test
    fun fourTabsAndTheSelectedOneShowsItsPageInTheSelectedColourAndIcon() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(
            listOf("Home", "Statistics", "Profile", "Settings"),
            (0 until tabs.tabCount).map {
                tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString()
            }
        )
        assertTab(activity, tabs.getTabAt(0)!!, selected = true)
        assertTab(activity, tabs.getTabAt(2)!!, selected = false)
        // Swiping is off, so the page changes only through the tabs.
        assertFalse(pager.isUserInputEnabled)

        tabs.getTabAt(2)!!.select()
        idle()

        assertEquals(2, pager.currentItem)
        assertEquals("Profile", pageText(activity, ProfileFragment::class.java, R.id.page_title))
        assertTab(activity, tabs.getTabAt(2)!!, selected = true)
        assertTab(activity, tabs.getTabAt(0)!!, selected = false)
    }

    @Test
    fun stepsFromTheSensorShowOnHomeSurviveARestartAndANewDayStartsAtZero() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // Without this added sensor, getDefaultSensor finds no step counter and start() registers
        // nothing.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        // Each call sends one cumulative counter reading, like the hardware's steps-since-boot
        // value, to every registered listener, then idles the looper.
        fun walk(counted: Float) {
            sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(counted)).setTimestamp(1).build()
            )
            idle()
        }
        val activity = launch()
        // The first reading, 5000, has no stored last counter, so it only sets the base and adds
        // 0; 5030 then adds 30.
        walk(5000f)
        walk(5030f)
        assertEquals("Today: 30 steps", pageText(activity, HomeFragment::class.java, R.id.page_text))

        // The app's process ends; the next tracker goes on from the kept count.
        Fresh.resetStepTracker()
        // The new tracker reads the stored day and steps, so it starts at 30 before any reading.
        val tracker = StepTracker.getInstance(app)
        assertEquals(30, tracker.todaySteps.value)
        // The stored last counter is 5030, so 5042 adds 12, giving 42.
        tracker.start()
        walk(5042f)
        assertEquals(42, tracker.todaySteps.value)

        // Backdating the stored day makes the kept count read as 0, as on a new day; commit writes
        // at once, so the next tracker sees it.
        app.getSharedPreferences("step_tracker", Context.MODE_PRIVATE).edit().putString("day", "2000-01-01").commit()
        Fresh.resetStepTracker()
        assertEquals(0, StepTracker.getInstance(app).todaySteps.value)
    }

    @Test
    fun withoutAStepSensorHomeShowsZero() {
        val activity = launch()
        assertEquals("Today: 0 steps", pageText(activity, HomeFragment::class.java, R.id.page_text))
    }

    @Test
    fun repositoryReadsTheTextAtAnAddressAndMainLogsItsFailedLoad() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/data") { exchange ->
            val body = "steps=42".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // runBlocking waits for fetchData, which reads on Dispatchers.IO.
            assertEquals("steps=42", runBlocking { Repository().fetchData("http://127.0.0.1:${server.address.port}/data") })
        } finally {
            server.stop(0)
        }
        // An empty address has no protocol, so URL throws MalformedURLException, and runBlocking
        // passes it on to the caller.
        assertThrows(MalformedURLException::class.java) { runBlocking { Repository().fetchData("") } }

        launch()
        // The log line can appear after launch returns, so the test polls for up to 5 seconds,
        // idling the main looper every 10 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (ShadowLog.getLogs().none { it.msg.contains("no protocol") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        // This fails if the time limit passed with no log line about the missing protocol.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("no protocol") })
    }
}
