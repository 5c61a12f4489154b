package com.dratador.desicca

import android.app.Application
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dratador.desicca.step.StepTracker
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Starts each test as a new process would: the static state the app keeps is cleared. */
object Fresh {

    fun app(): Application {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        SPUtils.getInstance().clear(true)
        resetStepTracker()
        return app
    }

    /** The app's process ends: the step tracker is made anew on its next use. */
    fun resetStepTracker() {
        StepTracker::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The text of the last toast (blankj's ToastUtils shows it in a view of its own). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
