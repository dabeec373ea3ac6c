/*
 * Sends one Unit into model.captureSignals per invocation, suspending inside the caller's
 * coroutine until send returns.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope

class SendCaptureSignal(private val model: SNSPhotoDocumentPickerViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.captureSignals.send(Unit)
    }
}
