/*
 * Supplies the system ActivityManager as a no-argument function and returns null when the
 * context's activity service is not an ActivityManager. invoke calls getActivityManager, and both
 * methods step the shared companion counters sequence and seed modulo 128. They throw
 * NullPointerException when a sum they test is odd. cachedTotalMemory works apart from them: it
 * keeps the runtime's total memory in totalMemory and uses counter to decide when to read it
 * again.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerProvider2(@JvmField val context: Context) : Function0<ActivityManager?> {
    companion object {
        @JvmField
        var sequence: Int = 1
        @JvmField
        var seed: Int = 0
        @JvmField
        var counter = 0
        @JvmField
        var totalMemory = 0

        /** Returns the runtime's total memory, read again only once every 9576945 calls. */
        @JvmStatic
        fun cachedTotalMemory(): Int {
            // On the first call counter is 0, so the runtime is read. The next read happens when
            // counter reaches 9576945, which is call 9576946.
            val current = counter
            val remainder = current % 9576945
            counter = current + 1
            if (remainder != 0) {
                return totalMemory
            }
            // toInt keeps only the low 32 bits of the Long byte count, so counts above
            // Int.MAX_VALUE wrap.
            totalMemory = Runtime.getRuntime().totalMemory().toInt()
            return totalMemory
        }
    }
    fun getActivityManager(): ActivityManager? {
        sequence = (seed + 61) % 128
        // A null service or one of another type fails the is check and makes the method return
        // null.
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (systemService is ActivityManager) {
            val upperBound1 = sequence + 99
            var next = upperBound1 % 128
            seed = next
            if (upperBound1 % 2 != 0) {
                throw NullPointerException()
            }
            next += 7
            sequence = next % 128
            return systemService
        }
        return null
    }

    override operator fun invoke(): ActivityManager? {
        // When sequence + 109 is odd, the service is still queried once before the
        // NullPointerException.
        val mutatorMutex = sequence + 109
        seed = mutatorMutex % 128
        if (mutatorMutex % 2 != 0) {
            getActivityManager()
            throw NullPointerException()
        }
        val activityManager = getActivityManager()
        val maybeTriggerWorkout = sequence + 37
        seed = maybeTriggerWorkout % 128

        if (maybeTriggerWorkout % 2 != 0) {
            throw NullPointerException()
        }
        return activityManager
    }
}
