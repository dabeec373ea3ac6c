/*
 * Keeps the latest terminal liveness outcome in a StateFlow. update maps repository results to
 * session states, and awaitState suspends callers until the first non-null state appears.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.LivenessRepositoryResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class SessionResultStore {

    /**
     * null means nothing has been published yet, which is why awaitState skips it.
     */
    val state = MutableStateFlow<SessionState?>(null)

    suspend fun update(result: LivenessRepositoryResult) {
        // Only Verified, Initial and Failed publish a state, and the progress-style results leave
        // the last value untouched.
        when (result) {
            is LivenessRepositoryResult.Verified -> state.value = SessionState.ResultState.VerifiedState(result.value)
            LivenessRepositoryResult.Initial -> state.value = SessionState.ResultState.InitialState
            is LivenessRepositoryResult.Processing -> Unit
            is LivenessRepositoryResult.Feedback -> Unit
            is LivenessRepositoryResult.Failed -> state.value = SessionState.FailedState(result)
            is LivenessRepositoryResult.Started -> Unit
            is LivenessRepositoryResult.Progress -> Unit
            LivenessRepositoryResult.Idle -> Unit
        }
    }

    // Suspends until a state has been published
    suspend fun awaitState(): SessionState? = state.filter { it != null }.first()
}
