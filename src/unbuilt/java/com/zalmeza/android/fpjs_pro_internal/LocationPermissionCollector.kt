/*
 * Turns the location permissions that the checker reports as held into a list of platform states,
 * and can be called as a function of a timeout context.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationPermissionCollector(
    private val checker: PermissionHelper
) : (SafeWithTimeoutProContext) -> List<PlatformState> {

    /**
     * The context is not read, and the result holds zero to two entries: the fine-location entry,
     * if present, always comes before the coarse-location one.
     */
    private fun collectPermissions(context: SafeWithTimeoutProContext): List<PlatformState> {
        val permissions = mutableListOf<PlatformState>()
        if (PermissionHelper.hasPermission(checker, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.add(PlatformState.unavailable)
        }
        if (PermissionHelper.hasPermission(checker, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissions.add(PlatformState.available)
        }
        // Returns a copy separate from the mutable list built above.
        return permissions.toList()
    }

    override operator fun invoke(context: SafeWithTimeoutProContext): List<PlatformState> {
        return collectPermissions(context)
    }
}
