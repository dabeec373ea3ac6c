/*
 * Runs model.checkDocumentSide() once per invocation as a scope-taking suspend function, the same
 * call CheckDocumentSide makes.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope

class PollCaptureState(private val model: SNSPhotoDocumentPickerViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.checkDocumentSide()
    }
}
