/*
 * Two singleton states, so an exhaustive when over PlatformState must handle both.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class PlatformState {
    object Available : PlatformState()
    object Unavailable : PlatformState()

}
