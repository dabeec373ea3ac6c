/*
 * Reads the profile count, the managed-profile flag and the system-user flag from a UserManager
 * and returns them as a UserProfileInfo. It takes the manager from the holder on each access. The
 * context argument is passed along but never read.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import android.os.UserManager

import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

private class UserProfileInfoProvider(
    private val owner: UserManagerHolder
) : (SafeWithTimeoutProContext) -> UserProfileInfo {
    override fun invoke(unit: SafeWithTimeoutProContext): UserProfileInfo = collectUserInfo(unit)

    private fun collectUserInfo(unit: SafeWithTimeoutProContext): UserProfileInfo {
        val profileCount = userManager.userProfiles.size
        // This is read only on API 30 (R) and later; older versions give null instead of false.
        val isManagedProfile: Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            userManager.isManagedProfile
        } else {
            null // Undefined
        }

        val isSystemUser = userManager.isSystemUser

        return UserProfileInfo(
            profileCount,
            isManagedProfile,
            isSystemUser
        )
    }

    /**
     * This getter runs on each access, and !! throws NullPointerException if the holder's
     * userManager is null, so the holder must have it set before invoke.
     */
    private val userManager: UserManager
        get() = owner.userManager!!
}
