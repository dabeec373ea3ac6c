/*
 * Resolves the Camera1 folder for each check location, either under the app's external files
 * directory or under the shared DCIM directory.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.os.Environment
import java.io.File

internal enum class XposedVirtualCameraDirectory {
    INTERNAL {
        // Null when app-specific external storage is unavailable.
        override fun getDirectory(context: Context): File? = context.getExternalFilesDir(null)?.let { File(it, "Camera1") }
    },
    EXTERNAL {
        override fun getDirectory(context: Context): File? = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera1",
        )
    },
    ;

    abstract fun getDirectory(context: Context): File?
}
