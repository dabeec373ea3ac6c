/*
 * Provides a StatFs for the Android root directory, or null when creating it throws. invoke
 * delegates to getRootStatFs, and both methods step the companion counters modulo 128 and may
 * throw on parity checks.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class RootStatFsProvider : Function0<StatFs?> {
    companion object {
        @JvmField
        var sequence: Int = 0
        @JvmField
        var seed: Int = 1
        @JvmField
        val instance: RootStatFsProvider = RootStatFsProvider()
    }
    fun getRootStatFs(): StatFs? {
        val fileSystemInfo = FileSystemInfo

        // If the StatFs constructor throws, the exception is kept as a failed Result so the method
        // can return null.
        val result = try {
            Result.success(StatFs(Environment.getRootDirectory().absolutePath))
        } catch (e: Throwable) {
            Result.failure<StatFs>(e)
        }
        if (result.isFailure) {
            val current = seed
            // (a and b) + (a or b) is a + b, so next is seed + 81. An even seed makes it odd, and
            // the division by zero then throws instead of returning null.
            val next = (current and 81) + (current or 81)
            sequence = next % 128
            if (next % 2 != 0) {
                val i = 17 / 0
            }
            return null
        }
        seed = (sequence + 97) % 128
        return result.getOrNull()
    }

    override operator fun invoke(): StatFs? {
        val next = sequence + 87
        seed = next % 128
        // When sequence + 87 is even, the root directory is still queried once before the
        // NullPointerException.
        if (next % 2 == 0) {
            getRootStatFs()
            throw NullPointerException()
        }
        return getRootStatFs()
    }
}
