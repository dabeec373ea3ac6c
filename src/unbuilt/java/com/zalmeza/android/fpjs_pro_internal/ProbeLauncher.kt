/*
 * When run, writes the current currentTimeMillisSafe() time into the record's sampleCount.
 */
package com.zalmeza.android.fpjs_pro_internal

private class ProbeLauncher(
    private val target: DeviceInfoRecord
) : () -> Unit {
    override fun invoke() {
        target.sampleCount = currentTimeMillisSafe()
    }
}
