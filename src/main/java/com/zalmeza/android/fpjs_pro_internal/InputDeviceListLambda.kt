/*
 * Lists the input devices reported by the held input manager as pairs of device name and vendor
 * id, exposed as a zero-argument function. invoke calls getInputDevices and then checks the parity
 * of nextState, which the loop in getInputDevices keeps rewriting. The lastState and nextState
 * counters live in the companion, so every instance shares them.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class InputDeviceListLambda(
    @JvmField val inputHost: InputManagerHolder
) : Lambda<List<InputDeviceData>>(0), Function0<List<InputDeviceData>> {

    override fun invoke(): List<InputDeviceData> {
        // (a and b) + (a or b) equals a + b, so this stores (nextState + 89) % 128.
        lastState = ((nextState and 0x59) + (nextState or 0x59)) % 128
        val res = getInputDevices()
        val sum = nextState + 21
        lastState = sum % 128
        // Throws when nextState + 21 is odd, which happens whenever nextState is even at this
        // point.
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return res
    }

    fun getInputDevices(): List<InputDeviceData> {
        val ids = InputManagerHolder.inputManagerOf(inputHost).inputDeviceIds
        val res = ArrayList<InputDeviceData>(ids.size)
        lastState = ((nextState and 0x71) + (nextState or 0x71)) % 128
        for (currentDeviceId in ids) {
            // !! throws NullPointerException if a listed id no longer resolves to a device, for
            // example one removed after the id list was read.
            val currentDevice = InputManagerHolder.inputManagerOf(inputHost).getInputDevice(currentDeviceId)!!
            // The vendor id is stored as its decimal string.
            val vendorId = currentDevice.vendorId.toString()
            res.add(InputDeviceData(currentDevice.name, vendorId))
            nextState = (lastState + 17) % 128
        }
        return res
    }

    companion object {
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1
    }
}
