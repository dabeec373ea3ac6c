/*
 * Reads sensor samples as a Callable. The factory's settings decide whether to sample at all. When
 * enabled, the sample count, period and sensor delay from the settings are passed with the factory
 * and sensor to ResultFactory.dispatch. When disabled, an empty list is returned. The factory and
 * sensor fields must be set before call().
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import java.util.concurrent.Callable

class SensorReadTask<V> : Callable<Any?> {
    companion object {
        @JvmField
        var cycle: Int = 0

        @JvmField
        var phase: Int = 1
    }

    @JvmField
    var factory: ResultFactory? = null

    @JvmField
    var sensor: Sensor? = null

    override fun call(): Any? {
        val cycleValue = cycle
        // ((c or 0x7b) shl 1) - (c xor 0x7b) equals c + 0x7b, so cycle 0 gives phase 123.
        phase = (((cycleValue or 0x7b) shl 1) - (cycleValue xor 0x7b)) % 128
        val factory = this.factory

        // When sampling is off, dispatch is never called and the result is an empty list.
        if (ResultFactory.settings(factory).enabled) {
            val next = phase + 39
            cycle = next % 128
            val parity = next % 2
            val sensor = this.sensor
            if (parity != 0) {
                val count = ResultFactory.settings(factory).sampleCount
                val period = ResultFactory.settings(factory).period
                val delay = ResultFactory.settings(factory).sensorDelay
                val args = arrayOf<Any?>(factory, sensor, count, period, delay)
                val first = DeviceInfoCollectorLambda.getUptimeSample()
                val list = ResultFactory.dispatch(
                    args,
                    DeviceInfoCollectorLambda.getUptimeSample(),
                    2035627580,
                    -2035627580,
                    DeviceInfoCollectorLambda.getUptimeSample(),
                    first,
                    DeviceInfoCollectorLambda.getUptimeSample()
                ) as List<*>
                val quotient = 4 / 0
                return list
            }
            // Settings are read fresh for each value rather than cached, so each value reflects
            // the settings when it is read.
            val count = ResultFactory.settings(factory).sampleCount
            val period = ResultFactory.settings(factory).period
            val delay = ResultFactory.settings(factory).sensorDelay
            val args = arrayOf<Any?>(factory, sensor, count, period, delay)
            // The uptime sample in first is taken before those written inline. Arguments are
            // evaluated left to right, so it is the second of four reads but is passed sixth.
            val first = DeviceInfoCollectorLambda.getUptimeSample()
            return ResultFactory.dispatch(
                args,
                DeviceInfoCollectorLambda.getUptimeSample(),
                2035627580,
                -2035627580,
                DeviceInfoCollectorLambda.getUptimeSample(),
                first,
                DeviceInfoCollectorLambda.getUptimeSample()
            ) as List<*>
        }
        else
            return emptyList<Any>()

    }
}
