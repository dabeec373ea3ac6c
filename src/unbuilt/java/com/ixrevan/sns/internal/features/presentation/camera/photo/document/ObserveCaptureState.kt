/*
 * Wraps model.observeCaptureState() as a no-argument suspend function, one call per invocation.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

class ObserveCaptureState(private val model: SNSPhotoDocumentPickerViewModel2) : suspend () -> Unit {

    override suspend fun invoke() {
        model.observeCaptureState()
    }
}
