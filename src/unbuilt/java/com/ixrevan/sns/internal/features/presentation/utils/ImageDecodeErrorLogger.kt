/*
 * Logs an image decode failure and its throwable to the KIBANA logger with a fixed message.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.log.LogManager
import com.ixrevan.sns.internal.log.LogTags
import com.ixrevan.sns.internal.log.LoggerType
import kotlinx.coroutines.CoroutineScope

internal class ImageDecodeErrorLogger(private val error: Throwable){
    suspend operator fun CoroutineScope.invoke() {
        // The tag comes from the receiving coroutine scope.
        LogManager.logger(LoggerType.KIBANA).e(LogTags.tagOf(this), "Can't decode image", error)
    }
}
