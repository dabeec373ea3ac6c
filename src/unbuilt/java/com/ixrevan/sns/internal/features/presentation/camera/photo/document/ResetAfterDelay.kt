/*
 * Suspends for 2000 ms, then sets model.notice to null; cancelling the coroutine during the delay
 * leaves the notice unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResetAfterDelay(private val model: SNSPhotoDocumentPickerViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)

        model.notice = null
    }
}
