/*
 * Deletes each given file in list order, then logs every path with its result under DocCapture.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class DeleteCaptureFilesAction(
    private val files: List<File>,
    private val helper: DocCaptureHelper
) {
    suspend operator fun CoroutineScope.invoke() {
        // A false result does not stop the loop over the remaining files.
        files.forEach { file ->
            val success = file.delete()
            helper.logger().log("DocCapture", "deleting ${file.absolutePath} success=$success")
        }
    }
}
