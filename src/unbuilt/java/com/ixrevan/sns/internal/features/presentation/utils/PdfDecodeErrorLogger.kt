/*
 * Logs a PDF decode failure and its throwable to the KIBANA logger with a fixed message.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.log.LogManager
import com.ixrevan.sns.internal.log.LogTags
import com.ixrevan.sns.internal.log.LoggerType
import kotlinx.coroutines.CoroutineScope

internal class PdfDecodeErrorLogger(private val error: Throwable){
    suspend operator fun CoroutineScope.invoke() {
        // The tag is taken from the receiving coroutine scope.
        LogManager.logger(LoggerType.KIBANA).e(LogTags.tagOf(this), "Can't decode PDF", error)
    }
}
