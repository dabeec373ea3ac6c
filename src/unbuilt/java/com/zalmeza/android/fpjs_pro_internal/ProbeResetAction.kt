/*
 * When run, writes the current currentTimeMillisSafe() time into the record's lastSeenMillis.
 */
package com.zalmeza.android.fpjs_pro_internal

private class ProbeResetAction(
    private val target: DeviceInfoRecord
) : () -> Unit {
    override fun invoke() {
        target.lastSeenMillis = currentTimeMillisSafe()
    }
}
