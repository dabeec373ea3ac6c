/*
 * Produces a ListPair by passing the owner's provider, cast to BugStateProvider, into getBugState
 * along with uptime samples and two fixed numbers. invoke first calls createResult. It then mixes
 * two SystemInfo samples with fixed masks and throws ArithmeticException when the left-hand sum
 * exceeds the right-hand sum. Both methods step the companion counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.SystemInfo

/** Provider class for a [ListPair] obtained through the provider of a [DeviceInfoCollector].
 */
internal class ResultProvider(private val owner: DeviceInfoCollector) : () -> ListPair {

    override fun invoke(): ListPair {
        callCounter = (nextCounter + 55) % 128
        val collection = createResult()

        val first = SystemInfo.sample()
        val mixA = (first or 0xfcfbebf5.toInt()).inv()
        val mixB = ((first.inv() or 0x605ba2c5) or 0x317960e).inv()
        // All of this is 32-bit Int arithmetic, which wraps on overflow, so the products and sums
        // can change sign.
        val leftA = (mixA or mixB) * 497 + 0x8ec38bea.toInt()
        val mixC = (first.inv() or 0xfce869f1.toInt()).inv() or 0x138204
        val mixD = (first or 0x635fb6cf).inv()
        val leftB = (mixD or mixC) * 497
        val second = SystemInfo.sample()
        val mixE = (second or 0x759fa18b).inv()
        val rightA = (mixE or 0xe3cdf00f.toInt()) * -433 +
                (48577447 - ((second.inv() or 0xe3cdf00f.toInt() or 0x8a605e74.toInt()).inv() * 433).inv())
        val mixF = (second or 0xe3cdf00f.toInt()).inv()
        val rightB = (mixF or 0x618da00b) * 433
        if (leftA + leftB > rightA + rightB) {
            throw ArithmeticException("/ by zero")
        }

        return collection
    }

    private fun createResult(): ListPair {
        // On the first call, invoke has set callCounter to 56, so sum is 125 and next is 131. Both
        // are odd, so neither exception is thrown.
        val sum = callCounter + 69
        nextCounter = sum % 128
        // The cast throws ClassCastException if the owner's provider is not a BugStateProvider.
        val provider = DeviceInfoCollector.getProvider(owner) as BugStateProvider
        val sample = DeviceInfoCollectorLambda.getUptimeSample()
        // The result must be a ListPair, or the cast throws ClassCastException.
        val x = BugStateProvider.getBugState(
            arrayOf<Any?>(provider),
            DeviceInfoCollectorLambda.getUptimeSample(),
            -351687158,
            351687159,
            DeviceInfoCollectorLambda.getUptimeSample(),
            sample,
            DeviceInfoCollectorLambda.getUptimeSample()
        ) as ListPair
        if (sum % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        val next = callCounter + 75
        nextCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }

        return x
    }

    companion object {
        var callCounter = 0
        private var nextCounter = 1
    }

}
