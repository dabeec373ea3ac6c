/*
 * Stores a new retry count on its DeviceInfoRecord and restarts that record's timer from the
 * current time.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.internal.Lambda

internal class CounterUpdateLambda(
    private val owner: DeviceInfoRecord
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(count: Int) {
        owner.retryCount = count
        owner.startMillis = TimeProvider.currentTimeMillis()
    }
}
