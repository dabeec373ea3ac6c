/*
 * Holds only a tag string resolved from Keys.UPTIME_CHECKER.
 */
package com.zalmeza.android.fpjs_pro_internal

object UptimeChecker {

    val tag = Keys.UPTIME_CHECKER.value.resolve()
}
