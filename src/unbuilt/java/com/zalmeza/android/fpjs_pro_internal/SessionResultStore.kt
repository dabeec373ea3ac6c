/*
 * Holds the shared cycle and phase counters and the session signal key name, which
 * SignalKeys.SessionEntry gives when the object is initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

object SessionResultStore {

    @JvmField
    var cycle: Int = 0

    @JvmField
    var phase: Int = 1

    @JvmField
    val signalName: String = SignalKeys.SessionEntry.instance.keyName()

    init {
        // The condition is always false.
        if ((1 + 49) % 2 != 0) {
            throw NullPointerException()
        }
    }
}
