package com.ixrevan.sns.internal.features.presentation.camera.photo.document

/**
 * Positional copy: the flag set here depends on CaptureState's constructor order.
 */
class PersistCaptureState :
    suspend (SNSPhotoDocumentPickerViewModel2.CaptureState) -> SNSPhotoDocumentPickerViewModel2.CaptureState {

    // Keeps the first flag and sets the second one.
    override suspend fun invoke(data: SNSPhotoDocumentPickerViewModel2.CaptureState): SNSPhotoDocumentPickerViewModel2.CaptureState =
        data.copy(data.component1(), true)
}
