/*
 * Supplies an Int from the owner's reader after a requirement check, and separately exposes a
 * cached runtime memory figure.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class CountProvider(
    @JvmField val owner: IntReaderHolder,
) : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        val reader = owner.reader
        // Throws RequirementException when the check fails; the reader has already been fetched
        // from owner, but nothing has been read yet.
        if (!RequirementCheck.isMet()) {
            throw RequirementException()
        }
        return reader.read()!!
    }

    companion object {

        private var lastCheckTime = 0
        private var lastCount = 0

        private val MAX_SECONDS_UPTIME = 8720421

        @JvmStatic
        val count: Int
            get() {
                // lastCheckTime counts calls, so call 0 and each 8720421st call refresh the value;
                // for example, call 8720421 has remainder 0.
                val remainder = lastCheckTime++ % MAX_SECONDS_UPTIME

                if (remainder != 0) {
                    return lastCount
                }

                val now = Runtime.getRuntime().totalMemory()
                lastCount = now.toInt()
                return lastCount
            }
    }
}
