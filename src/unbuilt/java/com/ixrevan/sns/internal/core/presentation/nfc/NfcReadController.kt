/*
 * Runs one NFC document chip read and exposes its progress as a state flow. The reading step,
 * progress, attempt count and failure flags are kept in the SavedStateHandle through
 * StateDelegate. The public state combines the handle's flows for the step and progress keys.
 * startReading cancels any earlier read, bumps the attempt counter, logs a start event and runs
 * MrtdReader.read in the given scope, feeding progress back. The outcome moves the step to SUCCESS
 * or ERROR, or back to IDLE after passing the error to onError; reset and startListening also
 * cancel a running read and zero the progress.
 */
package com.ixrevan.sns.internal.core.presentation.nfc

import android.nfc.tech.IsoDep
import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.internal.core.analytics.Analytics
import com.ixrevan.sns.internal.core.analytics.PrimaryAction
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.core.presentation.screen.base.StateDelegate
import com.ixrevan.sns.internal.features.data.model.common.MrtdArgs
import com.ixrevan.sns.internal.features.data.model.common.MrtdIdCardArgs
import com.ixrevan.sns.internal.features.data.model.common.MrtdPassportArgs
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class NfcReadController(
    private val scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    args: MrtdArgs,
    private val reader: MrtdReader,
    private val onError: (Throwable) -> Unit,
) : StateHolder {
    /**
     * This is the saved form of the step; state maps each value one-to-one onto a State object.
     */
    enum class ReadingStep {
        IDLE,
        LISTENING,
        READING,
        SUCCESS,
        ERROR
    }

    sealed interface State : StateHolder.StateHolderTag

    data object StateIdle : State
    data object StateListening : State
    data class StateReading(val progress: Int) : State
    data object StateSuccess : State
    data object StateError : State

    private var readJob: Job? = null
    /**
     * Sent as the "reader" analytics parameter, keyed on the kind of document arguments.
     */
    private val readerType = when (args) {
        is MrtdPassportArgs -> "basic"
        is MrtdIdCardArgs -> "kinegram"
    }
    /**
     * Only id-card arguments carry a session id; for passports this is null.
     */
    private val sessionId = (args as? MrtdIdCardArgs)?.sessionId

    /**
     * Starts from args.attempt, rises by one in each startReading, and is replaced by the reader's
     * own count on failure.
     */
    private var attempt by StateDelegate(savedStateHandle, STATE_ATTEMPT, args.attempt)
    private var hasFailedAttempts by StateDelegate(savedStateHandle, STATE_HAS_FAILED_ATTEMPTS, false)
    private var isLastErrorAccessRejected by StateDelegate(savedStateHandle, STATE_IS_LAST_ERROR_ACCESS_REJECTED, false)
    private var progress by StateDelegate(savedStateHandle, STATE_PROGRESS, 0)
    /**
     * A positive starting attempt opens in LISTENING instead of IDLE. For example, args.attempt 1
     * gives LISTENING and 0 gives IDLE.
     */
    private var readingStep by StateDelegate(
        savedStateHandle = savedStateHandle,
        key = STATE_NFC_READING_STEP,
        defaultValue = if (args.attempt > 0) ReadingStep.LISTENING else ReadingStep.IDLE
    )

    /**
     * stateIn with Eagerly starts collecting at once. The value is null until the first combined
     * emission.
     */
    override val state = combine(
        savedStateHandle.getStateFlow(STATE_NFC_READING_STEP, readingStep),
        savedStateHandle.getStateFlow(STATE_PROGRESS, progress)
    ) { step, progress ->
        when (step) {
            ReadingStep.IDLE -> StateIdle
            ReadingStep.LISTENING -> StateListening
            // Only READING carries progress; in the other steps, progress changes map to the same
            // object.
            ReadingStep.READING -> StateReading(progress)
            ReadingStep.SUCCESS -> StateSuccess
            ReadingStep.ERROR -> StateError
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    private fun cancelReading() {
        readJob?.cancel()
        readJob = null
    }

    // The session id parameter is only sent when a session id is known.
    fun trackError(error: String) {
        Analytics.get().forAction(PrimaryAction.NfcScan).error().withParams(
            "attempt" to attempt,
            "error" to error,
            "reader" to readerType,
            sessionId?.let { "sessionId" to it }
        ).sendAnalytics()
    }

    private fun trackAttemptStarted() {
        Analytics.get().forAction(PrimaryAction.NfcScan).started().withParams(
            "attempt" to attempt,
            "reader" to readerType,
            sessionId?.let { "sessionId" to it }
        ).sendAnalytics()
    }

    /**
     * numberOfAttempts is the counter after the increment, so args.attempt 0 followed by a first
     * successful read sends 1.
     */
    private fun trackAttemptResult() {
        Analytics.get().forAction(PrimaryAction.NfcScan).result().withParams(
            "numberOfAttempts" to attempt,
            "reader" to readerType,
            sessionId?.let { "sessionId" to it }
        ).sendAnalytics()
    }

    private fun onReadSuccess() {
        trackAttemptResult()
        readingStep = ReadingStep.SUCCESS
    }

    fun reset() {
        cancelReading()
        progress = 0
        readingStep = ReadingStep.IDLE
    }

    fun startListening() {
        cancelReading()
        progress = 0
        readingStep = ReadingStep.LISTENING
    }

    /**
     * Cancelling first stops an earlier job from writing progress or step after this one begins.
     * Incrementing before tracking makes the start event carry the new number, for example 2
     * becoming 3. The progress callback writes to the saved progress, which reaches StateReading.
     * An outcome that is neither Success nor a Failure leaves the step at READING.
     */
    fun startReading(isoDep: IsoDep) {
        cancelReading()
        ++attempt
        trackAttemptStarted()
        progress = 0
        readingStep = ReadingStep.READING
        readJob = scope.launch {
            val outcome = reader.read(isoDep) { progress = it }
            if (outcome == MrtdReader.Success) {
                onReadSuccess()
            } else if (outcome is MrtdReader.Failure) {
                handleReadResult(outcome)
            }
        }
    }

    /**
     * The reader's attempt count overrides the local one, and both failure flags are set on every
     * failure. An SNSException goes to onError and the step returns to IDLE. Any other failure
     * shows ERROR, including one that carries no error.
     */
    private fun handleReadResult(failure: MrtdReader.Failure) {
        attempt = failure.attempt
        hasFailedAttempts = true
        isLastErrorAccessRejected = failure is MrtdReader.AccessRejected
        val error = (failure as? MrtdReader.ErrorFailure)?.error
        if (error is SNSException) {
            onError(error)
            readingStep = ReadingStep.IDLE
        } else {
            readingStep = ReadingStep.ERROR
        }
    }

    /**
     * These are the SavedStateHandle keys. The step and progress keys are read both by the
     * delegates and by the flows behind state.
     */
    companion object {
        private const val STATE_ATTEMPT = "STATE_ATTEMPT"
        private const val STATE_HAS_FAILED_ATTEMPTS = "STATE_HAS_FAILED_ATTEMPTS"
        private const val STATE_IS_LAST_ERROR_ACCESS_REJECTED = "STATE_IS_LAST_ERROR_ACCESS_REJECTED"
        private const val STATE_PROGRESS = "STATE_PROGRESS"
        private const val STATE_NFC_READING_STEP = "STATE_NFC_READING_STEP"
    }
}
