package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

/**
 * Sensor listener working in one of two modes:
 * mode 0 counts down [state] as a [CountDownLatch] and collects the first three values into [output];
 * mode 1 forwards the values followed by a timestamp to [output].
 */
internal class SensorListener : SensorEventListener {

    @JvmField
    val mode: Int

    @JvmField
    var state: Any? = null

    @JvmField
    var output: Any? = null

    /**
     * Mode 0 leaves state and output null, so the latch and list must be assigned before events
     * arrive.
     */
    constructor() {
        mode = 0
    }

    constructor(handler: dev.fluttercommunity.plus.sensors.b, sink: io.flutter.plugin.common.g) {
        mode = 1
        state = handler
        output = sink
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are ignored in both modes.
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSensorChanged(event: SensorEvent?) {
        when (mode) {
            0 -> {
                (state as CountDownLatch).countDown()
                val data = event?.values
                if (data != null) {
                    (output as LinkedList<List<Float>>).add(listOf(data[0], data[1], data[2]))
                }
            }
            else -> {
                // In mode 1 a null event throws.
                val sensorEvent = event!!
                val values = sensorEvent.values
                // One extra slot after the values holds the timestamp.
                val sensorData = DoubleArray(values.size + 1)
                var index = 0
                for (value in values) {
                    sensorData[index] = value.toDouble()
                    index++
                }
                // Nanoseconds divided by 1000 give microseconds, then e is added; for example,
                // 2_000_000_000 ns becomes 2_000_000 plus e.
                val timestamp = sensorEvent.timestamp / 1000 + (state as dev.fluttercommunity.plus.sensors.b).e
                sensorData[sensorEvent.values.size] = timestamp.toDouble()
                (output as io.flutter.plugin.common.g).c(sensorData)
            }
        }
    }

}
