/*
 * Wraps model.checkDocumentSide() as a suspend function of a coroutine scope, the same shape as a
 * launch block.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope

class CheckDocumentSide(private val model: SNSPhotoDocumentPickerViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.checkDocumentSide()
    }
}
