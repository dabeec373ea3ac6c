/*
 * Provides a shared (String) -> Boolean predicate whose result comes from check, which can return
 * true only for an empty argument. invoke throws NullPointerException when callCounter + 69 is
 * even. Otherwise it also takes an uptime sample before returning.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Predicate used to check whether a string is empty.
 */
internal class IsEmptyStringCheck : (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        val sum = callCounter + 69
        nextCounter = sum % 128
        if (sum % 2 == 0) {
            check(p1)
            throw NullPointerException()
        }
        val out = check(p1)
        System.identityHashCode(this)
        DeviceInfoCollectorLambda.getUptimeSample()

        return out
    }

    private fun check(value: String): Boolean {
        callCounter = (nextCounter + 51) % 128
        var out = false
        if (value.isEmpty()) {
            val sum = callCounter + 111
            nextCounter = sum % 128
            // Worked example: on the first call callCounter is 120 here, so sum is 231, which is
            // odd, and out becomes true.
            out = sum % 2 != 0
        }
        nextCounter = (callCounter + 29) % 128
        return out
    }

    companion object {

        var callCounter = 0
        var nextCounter = 1

        val INSTANCE = IsEmptyStringCheck()

        init {
            if ((1 + 0x77) % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

}
