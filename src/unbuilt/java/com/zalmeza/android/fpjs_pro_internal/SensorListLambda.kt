/*
 * Lists every sensor of the held sensor manager as pairs of name and vendor, exposed as a
 * zero-argument function. Before querying, getSensors updates the lastState and nextState counters
 * on SensorManagerHolder. Other code that uses that holder shares these counters, and some parity
 * cases throw before any sensor is read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SensorListLambda(@JvmField val sensorHost: SensorManagerHolder) :
    Lambda<List<SensorInfo>>(0), Function0<List<SensorInfo>> {

    override fun invoke(): List<SensorInfo> {
        return getSensors()
    }

    fun getSensors(): List<SensorInfo> {
        val last = SensorManagerHolder.lastState
        // The sum is lastState + 85; an odd value throws NullPointerException, and an even next +
        // 17 below divides by zero.
        val sum = (last and 0x55) + (last or 0x55)
        var next = sum % 128
        SensorManagerHolder.nextState = next
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        next += 17
        SensorManagerHolder.lastState = next % 128
        if (next % 2 == 0) {
            61 / 0
        }
        // TYPE_ALL asks for sensors of every type; map builds a new list in the order the manager
        // returns.
        return sensorHost.sensorManager.getSensorList(Sensor.TYPE_ALL).map {
            SensorInfo(it.name, it.vendor)
        }
    }
}
