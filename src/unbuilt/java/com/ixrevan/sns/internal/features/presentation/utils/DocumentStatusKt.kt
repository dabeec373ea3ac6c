package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.core.common.Outcome
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.y0

internal fun <T : Any> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T): StateFlow<T> {
    // Fixes the sharing policy to y0.a(3), so callers supply only scope and initial value.
    return stateIn(scope, y0.a(3), initialValue)
}

/**
 * Returns a success outcome when the stored document of the same type is approved, submitted
 * or under review and not rejected; otherwise null.
 */
internal suspend fun checkDocumentApproved(dynamicRepository: DynamicRepository, document: Document): Outcome.Success<Boolean>? {
    // Only the first document of this type counts, and rejection overrides approval. Missing
    // applicant data or documents gives null.
    return dynamicRepository.getApplicant().data()
        ?.documentSet?.documents?.firstOrNull { it.type == document.type }
        ?.takeIf { (it.isApproved || it.isSubmitted || it.isReviewing) && !it.isRejected }?.let { Outcome.Success(true) }
}
