/*
 * Passes a ZalmeZaProResponse into a suspended coroutine continuation, using an AtomicBoolean
 * shared with other callbacks as the claim flag. invoke forwards to resumeOnce, which resumes only
 * when its compare-and-set succeeds, so a later response that arrives with the same flag is
 * dropped. The companion also caches Runtime.maxMemory and reads it again only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import androidx.datastore.preferences.protobuf.i0
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

internal class FingerprintResponseResumer(
    val resumed: AtomicBoolean,
    val continuation: kotlinx.coroutines.n<ZalmeZaProResponse>,
) : (ZalmeZaProResponse) -> Unit {
    override fun invoke(response: ZalmeZaProResponse) {
        val step = nextState + 71
        lastState = step % 128
        resumeOnce(response)
        if (step % 2 != 0) {
            46 / 0
        }
    }

    // Only the first caller that flips the flag resumes the continuation.
    private fun resumeOnce(response: ZalmeZaProResponse) {
        val state = lastState + 87
        nextState = state % 128
        val claimed = if (state % 2 == 0) {
            resumed.compareAndSet(false, false)
        } else {
            resumed.compareAndSet(false, true)
        }
        if (claimed) {
            continuation.resume(response)
            nextState = (lastState + 47) % 128
        }
        val current = nextState
        lastState = i0.C(
            (current and 0x57.inv()) or (current.inv() and 0x57),
            ((current and 0x57) shl 1).inv(),
            1,
            128,
        )
    }

    companion object {
        var nextState: Int = 1
        var lastState: Int = 0
        var maxMemory: Int = 0
        var callCounter: Int = 0

        @JvmStatic
        fun readMaxMemory(): Int {
            // callCounter starts at 0, so the first call reads the runtime value. That value is
            // reused until the post-increment counter reaches 9992965, then read again.
            if (callCounter++ % 9992965 == 0) {
                // Runtime.maxMemory returns a Long in bytes, which is narrowed here with toInt.
                maxMemory = Runtime.getRuntime().maxMemory().toInt()
            }
            return maxMemory
        }
    }
}
