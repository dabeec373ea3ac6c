/*
 * Logs, waits 3000 ms, invokes the optional callback, then clears model.isWaitingForDocFlip.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WaitForDocumentFlip(private val callback: (() -> Unit)?, private val model: SNSPhotoDocumentPickerViewModel2) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Logger.d("DocCapture", "waiting for doc flip ... ")
        delay(3000)
        // Runs before the flag reset, so a throwing callback or a cancelled delay leaves
        // isWaitingForDocFlip unchanged.
        callback?.invoke()

        model.isWaitingForDocFlip = false
    }
}
