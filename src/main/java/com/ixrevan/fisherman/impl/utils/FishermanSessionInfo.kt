/*
 * Describes a session by the library's version and build and by the host app's id and version,
 * which parentAppVersion joins into one string.
 */
package com.ixrevan.fisherman.impl.utils

data class FishermanSessionInfo(
    val fishermanVersion: String,
    val fishermanBuild: String,
    val parentAppId: String,
    val parentAppVersionName: String?,
    val parentAppVersionCode: Long?,
) {
    /**
     * Name "1.2" with code 5 gives "1.2/5", a single present part is returned alone, and neither
     * gives an empty string.
     */
    val parentAppVersion: String
        get() {
            val parentAppVersionName = parentAppVersionName
            val parentAppVersionCode = parentAppVersionCode
            return when {
                parentAppVersionName != null && parentAppVersionCode != null -> "$parentAppVersionName/$parentAppVersionCode"
                parentAppVersionName != null -> parentAppVersionName
                parentAppVersionCode != null -> "$parentAppVersionCode"
                else -> ""
            }
        }
}
