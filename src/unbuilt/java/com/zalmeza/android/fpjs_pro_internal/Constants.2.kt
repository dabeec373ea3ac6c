/*
 * Holds a single label string resolved from Keys.CONSTANTS_LABEL.
 */
package com.zalmeza.android.fpjs_pro_internal

object Constants {
    val label = Keys.CONSTANTS_LABEL.value.resolve()
}
