/*
 * Deletes one capture's file, then logs its path and the outcome under the DocCapture tag.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.features.data.model.common.Capture
import kotlinx.coroutines.CoroutineScope

internal class DeleteCaptureFileAction(
    private val capture: Capture,
    private val helper: DocCaptureHelper
){
     suspend operator fun CoroutineScope.invoke() {
        // Null when the capture has no file, and false when the delete fails.
        val success = capture.file()?.delete()
        helper.logger().log("DocCapture", "deleting ${capture.file()?.absolutePath} success=$success")
    }
}
