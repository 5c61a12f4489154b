/*
 * Prints in a fixed order: the started activity's class name, then the visible, non-blank texts of
 * its window, then a block for each dialog still showing. It asserts nothing, so it fails only if
 * the launch throws.
 */
package com.dratador.desicca

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README), not a test: boots the app's launcher activity under Robolectric, the
 * host, as Android launches an app, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {

    /**
     * Walks the views depth first, in child order. A hidden view drops its whole subtree, so texts
     * inside an invisible or gone container are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is resolved from the manifest at run time, so this follows
        // whichever activity the manifest marks as the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println(it) }
        // Dismissed dialogs stay in Robolectric's shown list, so only those still showing are
        // printed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
    }
}
