/*
 * Loads the permissions that a package requests, paired with their grant flags, from the package
 * manager and wraps the result in an outcome. Missing inputs and any error during the lookup both
 * end as Failure(Unit), so callers get no error details.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

internal class PermissionsLoader(
    private val packageManager: PackageManager?,
    private val packageName: String?
) {
    fun loadRequestedPermissions(): Outcome {
        // If either constructor argument is null, the lookup is skipped entirely.
        if (packageManager == null || packageName == null) {
            return Failure(Unit)
        }

        // Maps each requested permission to its grant flags
        val outcome = Outcomes.fromResult(
            runCatching {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
                )
                // A package that requests no permissions can report null arrays; the size check
                // then throws, and runCatching turns that into a Failure.
                val requestedPermissions = packageInfo.requestedPermissions
                val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
                // The arrays are zipped by index, so a length mismatch is raised as an error and
                // becomes a Failure.
                if (requestedPermissions.size != requestedPermissionsFlags.size) {
                    throw IllegalStateException()
                }
                // Null permission names are dropped, and a repeated name keeps the flags of its
                // last occurrence, as toMap does.
                requestedPermissions.zip(requestedPermissionsFlags.toList())
                    .filter { it.first != null }
                    .toMap()
            }
        )
        // A Success passes through unchanged, with the permission map as its value.
        return when (outcome) {
            is Success<*> -> outcome
            is Failure<*> -> {
                val error = outcome.error as Throwable
                Failure(Unit)
            }
        }
    }
}
