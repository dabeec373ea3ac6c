/*
 * Reports whether a given Location came from a mock provider, picking the API by SDK level:
 * isFromMockProvider before Android 12 (S), and isMock, added in S, from then on.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class MockLocationCheck(
    private val location: Location
) : (SafeWithTimeoutProContext) -> Boolean {
    override fun invoke(p1: SafeWithTimeoutProContext): Boolean {
        return isMock(p1)
    }

    fun isMock(context: SafeWithTimeoutProContext): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            location.isFromMockProvider
        } else {
            location.isMock
        }
    }
}
