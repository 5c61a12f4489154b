/*
 * Checks every activity the manifest declares under com.dratador.desicca.junk. There must be
 * exactly 40, and each must start, show one content view, take a new intent and close without
 * throwing.
 */
package com.dratador.desicca

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkActivitiesTest {

    @Test
    fun everyFillerScreenOpensWithItsLayoutAndTakesANewIntent() {
        val app = Fresh.app()
        // GET_ACTIVITIES fills the activities array, so the manifest decides which screens are
        // tested.
        val junk = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.filter { it.startsWith("com.dratador.desicca.junk.") }
        assertEquals(40, junk.size)
        for (name in junk) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup()
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
            // The class name is the failure message, so a failing screen names itself.
            assertEquals(name, 1, content.childCount)
            controller.newIntent(Intent("push"))
            controller.pause().stop().destroy()
        }
    }
}
