package com.ixrevan.sns.internal.features.presentation.camera.photo.document

/**
 * Returns a new copy with the second constructor argument set; reordering CaptureState's fields
 * changes which flag flips.
 */
class UpdateCaptureState :
    suspend (SNSPhotoDocumentPickerViewModel2.CaptureState) -> SNSPhotoDocumentPickerViewModel2.CaptureState {

    // Keeps the first flag and sets the second one.
    override suspend fun invoke(data: SNSPhotoDocumentPickerViewModel2.CaptureState): SNSPhotoDocumentPickerViewModel2.CaptureState =
        data.copy(data.component1(), true)
}
