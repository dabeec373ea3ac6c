/*
 * Holds two longs behind an empty string form; the companion keeps a thread id that it rereads
 * only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

data class LongPair(
    val first: Long,
    val second: Long
) {
    // The values are kept out of the string form.
    override fun toString(): String {
        return ""
    }

    companion object {
        var counter = 0
        var threadId = 0
        fun currentThreadId(): Int {
            // The id is read when the counter, taken before its increment, is a multiple of the
            // divisor, so the first call (counter 0) always reads it.
            if (((counter++) % 5441292) == 0){
                threadId = Process.myTid()
            }
            return threadId
        }
    }
}
