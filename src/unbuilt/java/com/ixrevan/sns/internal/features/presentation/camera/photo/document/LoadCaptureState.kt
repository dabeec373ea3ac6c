/*
 * Wraps model.loadCaptureState() as a suspend function of a coroutine scope, making one call per
 * invocation.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope

class LoadCaptureState(private val model: SNSPhotoDocumentPickerViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadCaptureState()
    }
}
