package com.ixrevan.sns.internal.features.presentation.camera.photo.document

/**
 * Idempotent: clearing an already cleared state gives an equal copy. Depends on constructor
 * argument order.
 */
class ClearCaptureState :
    suspend (SNSPhotoDocumentPickerViewModel2.CaptureState) -> SNSPhotoDocumentPickerViewModel2.CaptureState {

    // Keeps the first flag and clears the second one.
    override suspend fun invoke(data: SNSPhotoDocumentPickerViewModel2.CaptureState): SNSPhotoDocumentPickerViewModel2.CaptureState =
        data.copy(data.component1(), false)
}
