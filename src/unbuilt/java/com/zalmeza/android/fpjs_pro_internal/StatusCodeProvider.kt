package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

/** Provider class for the status code held by a [ResultHolder].
 *
 * Throws when the native library is not loaded or when the status code signals an error.
 */
internal class StatusCodeProvider(private val holder: ResultHolder) : () -> Int {

    override fun invoke(): Int {
        nextCounter = (callCounter + 113) % 128
        val status = getStatus()
        val sum = callCounter + 51
        nextCounter = sum % 128
        // Runs after getStatus, which may have changed callCounter. An even callCounter + 51
        // discards the status and throws.
        if (sum % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return status
    }

    /** Returns the status code read from the holder's native bridge.
     */
    private fun getStatus(): Int {
        val sum = callCounter + 113
        nextCounter = sum % 128
        if (sum % 2 == 0) {
            ResultHolder.getResult(holder)
            NativeLibLoader.isLibraryLoaded()
            throw NullPointerException()
        }
        // The holder is read before the library check, so getResult's counter update happens even
        // when ProviderException follows.
        val result = ResultHolder.getResult(holder)
        if (!NativeLibLoader.isLibraryLoaded())
            throw ProviderException()
        val statusCode = result.readStatusCode()
        // Order matters: -2000 and below is a server error, and -1999 through -1000 records a
        // failure before throwing. Codes above -1000 are returned unchanged.
        when {
            statusCode <= -2000 -> throw ServerErrorException()
            statusCode <= -1000 -> {
                FailureTracker.onFailure()
                throw FingerprintException()
            }
        }
        val next = nextCounter + 67
        callCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return statusCode
    }

    companion object {
        var callCounter = 0
        var nextCounter = 1
        var initCount = 0
        private var cpuTime = 0

        /** Returns the CPU time of the current process in milliseconds.
         *
         * The value is cached and only refreshed on every 7232299th call.
         */
        fun elapsedCpuTime(): Int {
            // Count 0 reads fresh, counts 1 through 7232298 return the cached value, and count
            // 7232299 reads again.
            val count = initCount
            val amount = 7232299
            val mod = count % amount
            initCount++

            if(mod != 0) {
                return cpuTime
            }

            val time = Process.getElapsedCpuTime()
            // The Long result is truncated to its low 32 bits.
            cpuTime = time.toInt()

            return cpuTime

        }
    }

}
