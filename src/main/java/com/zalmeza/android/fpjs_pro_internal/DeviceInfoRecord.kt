/*
 * Mutable record of a name, version, error code, retry count and timing values, each property
 * volatile so any thread reads the latest single write.
 */
package com.zalmeza.android.fpjs_pro_internal

data class DeviceInfoRecord(
        @Volatile var name: String? = null,
        @Volatile var version: String? = null,
        @Volatile var errorCode: Int? = null,
        @Volatile var retryCount: Int = 0,
        @Volatile var firstSeenMillis: Long? = null,
        @Volatile var lastSeenMillis: Long? = null,
        @Volatile var sampleCount: Long? = null,
        @Volatile var startMillis: Long? = null,
        @Volatile var endMillis: Long? = null,
        @Volatile var durationMillis: Long? = null
) {
    /**
     * The string form is empty, so logging the record shows none of its fields.
     */
    override fun toString(): String = ""
}
