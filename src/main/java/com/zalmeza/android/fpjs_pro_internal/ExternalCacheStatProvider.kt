/*
 * Returns file-system statistics for the app's external cache directory. It returns null if
 * storage is not mounted, if the directory cannot be obtained, is missing or is unreadable, or if
 * StatFs fails.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.Environment
import android.os.StatFs

internal class ExternalCacheStatProvider(
        private val context: Context,
) : () -> StatFs? {
    override fun invoke(): StatFs? {
        // Read-only media still counts as mounted, and any other state returns null.
        if (
                Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED &&
                        Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED_READ_ONLY
        ) {
            return null
        }
        val externalCacheDirResult = runCatching { context.externalCacheDir }

        if (externalCacheDirResult.isFailure) {
            return null
        }

        return externalCacheDirResult.getOrNull()?.let {
            if (!it.exists() || !it.canRead()) {
                return null
            }
            runCatching { StatFs(it.absolutePath) }.getOrNull()
        }
    }
}
