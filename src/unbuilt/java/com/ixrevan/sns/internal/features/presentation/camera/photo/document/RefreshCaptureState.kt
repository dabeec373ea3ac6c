package com.ixrevan.sns.internal.features.presentation.camera.photo.document

/**
 * Result is the same as UpdateCaptureState and PersistCaptureState; repeating it changes nothing.
 */
class RefreshCaptureState :
    suspend (SNSPhotoDocumentPickerViewModel2.CaptureState) -> SNSPhotoDocumentPickerViewModel2.CaptureState {

    // Keeps the first flag and sets the second one.
    override suspend fun invoke(data: SNSPhotoDocumentPickerViewModel2.CaptureState): SNSPhotoDocumentPickerViewModel2.CaptureState =
        data.copy(data.component1(), true)
}
