package com.dratador.desicca.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Counts the day's steps from the device's step counter, which reports the steps since the device
 * booted: each reading adds what the counter rose by since the one before. The count is kept in
 * preferences, so it survives restarts, and a new day starts at zero. Without a step counter the
 * count stays at zero.
 */
class StepTracker private constructor(private val context: Context) : SensorEventListener {

    private val prefs = context.getSharedPreferences("step_tracker", Context.MODE_PRIVATE)

    private val steps = MutableLiveData(storedSteps())

    /** Today's steps. */
    val todaySteps: LiveData<Int> = steps

    fun start() {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0].toInt()
        val last = prefs.getInt(KEY_LAST_COUNTER, -1)
        // The first reading only sets the base; a lower one means the device restarted from zero.
        val rise = when {
            last < 0 -> 0
            counter < last -> counter
            else -> counter - last
        }
        val today = storedSteps() + rise
        prefs.edit()
            .putString(KEY_DAY, today())
            .putInt(KEY_STEPS, today)
            .putInt(KEY_LAST_COUNTER, counter)
            .apply()
        steps.value = today
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun storedSteps(): Int =
        if (prefs.getString(KEY_DAY, null) == today()) prefs.getInt(KEY_STEPS, 0) else 0

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    companion object {
        private const val KEY_DAY = "day"
        private const val KEY_STEPS = "steps"
        private const val KEY_LAST_COUNTER = "last_counter"

        private var instance: StepTracker? = null

        /** The app's one tracker. */
        @Synchronized
        fun getInstance(context: Context): StepTracker =
            instance ?: StepTracker(context.applicationContext).also { instance = it }
    }
}
