/*
 * Holds a config source and a logger source, plus a shared cached thread id that ResponseMapper2
 * passes into its summary dispatches.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

class ThreadIdHolder(
    val config: ConfigSource,
    val logger: LoggerSource,
) {
    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var lastThreadId = 0

        // Refreshes the cached thread id only once every 9554564 calls.
        @JvmStatic
        fun threadId(): Int {
            val count = callCount
            val remainder = count % 9554564
            callCount = count + 1
            if (remainder != 0) {
                return lastThreadId
            }
            // The cached id is that of whichever thread made the refreshing call, and every thread
            // gets that value until the next refresh.
            lastThreadId = Process.myTid()
            return lastThreadId
        }
    }
}
