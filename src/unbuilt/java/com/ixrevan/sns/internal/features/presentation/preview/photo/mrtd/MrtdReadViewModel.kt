/*
 * Drives a screen that reads a document over NFC. NfcReadController holds the read state.
 * buildViewStateFlow maps each of its states to a ViewState using localized strings, and component
 * turns those into UiState and forwards taps as Intents to onIntent. Skip, cancel and a confirmed
 * exit dialog all end in onExitConfirmed, which reports an MRTDError reason through mrtdUseCase
 * and then finishes or raises an error. A successful read is finished from the init coroutine
 * three seconds after it happens.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadController
import com.ixrevan.sns.internal.core.presentation.screen.base.StateDelegate
import com.ixrevan.sns.internal.features.data.model.common.MRTDError
import com.ixrevan.sns.internal.features.data.model.common.MrtdArgs
import com.ixrevan.sns.internal.features.data.model.common.SNSError
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdRepository
import com.ixrevan.sns.internal.features.domain.mrtd.MrtdUseCase
import com.ixrevan.sns.internal.features.domain.utils.Logger2
import com.ixrevan.sns.internal.log.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class MrtdReadViewModel(
    savedStateHandle: SavedStateHandle,
    private val logger: Logger2,
    private val settings: MrtdArgs,
    mrtdRepository: MrtdRepository,
    private val mrtdUseCase: MrtdUseCase,
    sdkStateRepository: SdkStateRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(sdkStateRepository, dynamicRepository) {

    /**
     * These four values come from StateDelegate over savedStateHandle under the companion keys,
     * with the settings values as defaults.
     */
    private val idDocType: String by StateDelegate(savedStateHandle, STATE_IDDOCTYPE, settings.idDocType)
    private val idDocSetType: String by StateDelegate(savedStateHandle, STATE_IDDOCSETTYPE, settings.idDocSet.type.value)
    /**
     * A required document gets Int.MAX_VALUE, so the attempt count alone can never reach it and
     * skipping opens only after an access rejection. For an optional one with attemptsToSkip 2,
     * skip appears once attempt reaches 2.
     */
    private val attemptsToSkip: Int by StateDelegate(savedStateHandle, STATE_ATTEMPTS_TO_SKIP, if (settings.isOptional) settings.attemptsToSkip else Int.MAX_VALUE)
    private val attemptsToFallback: Int by StateDelegate(savedStateHandle, STATE_ATTEMPTS_TO_FALLBACK, settings.attemptsToFallback)

    /**
     * Read failures are raised against idDocSetType, not idDocType.
     */
    val nfcReadController = NfcReadController(viewModelScope, savedStateHandle, settings, mrtdRepository) { throwError(it, idDocSetType) }

    /**
     * Confirming the dialog runs the same exit path as an explicit skip. Cancelling it triggers no
     * action here.
     */
    val exitDialog = ExitDialog(
        scope = viewModelScope,
        stateHandle = savedStateHandle,
        onConfirmed = ::onExitConfirmed,
        onCancelled = {}
    )

    val component: MrtdReadComponent = object : MrtdReadComponent {
        // Only this class's ViewState subtypes reach toUiState, and other base view states are
        // dropped. Collection starts eagerly when the view model is created, and the value stays
        // null until the first matching state arrives.
        override val state: StateFlow<MrtdReadComponent.UiState?> = viewState
            .filterIsInstance<ViewState>()
            .map { toUiState(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        override fun onSkip() {
            onIntent(Intent.UserSkipped)
        }

        override fun onStart() {
            onIntent(Intent.StartListening)
        }

        // Retry is handled the same way as the first start, by listening again.
        override fun onRetry() {
            onIntent(Intent.StartListening)
        }

        override fun onReset() {
            onIntent(Intent.Reset)
        }
    }

    sealed class ViewState : BaseViewModel.ViewState.Content() {

        data class Intro(
            val title: CharSequence?,
            val bodyMarkdown: CharSequence?,
            val actionMore: CharSequence?,
            val actionStart: CharSequence?,
            val actionSkip: CharSequence?,
        ) : ViewState()

        data class Listening(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?,
        ) : ViewState()

        data class Reading(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?,
            val progress: Int
        ) : ViewState()

        data class Complete(
            val title: CharSequence?,
            val subtitle: CharSequence?,
        ) : ViewState()

        data class Error(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionRetry: CharSequence?,
            val actionSkip: CharSequence?,
            val fallbackDocument: MrtdArgs?,
        ) : ViewState()
    }

    sealed interface Intent : BaseViewModel.Intent {
        data object Reset : Intent
        data object StartListening : Intent
        data object UserSkipped : Intent
    }

    init {
        viewModelScope.launch {
            // Wait until data reading is complete
            nfcReadController.state.firstOrNull { it is NfcReadController.StateSuccess } ?: return@launch
            // Keeps the Complete view on screen for three seconds before the screen finishes.
            delay(3_000)
            finish(FinishReason.Success())
        }
    }

    private fun isNotAccessRejected(): Boolean {
        return !nfcReadController.isLastErrorAccessRejected
    }

    private fun isRetryAllowed(): Boolean {
        // Controls whether the skip action is shown. It is true after an access rejection, or once
        // the attempt count reaches attemptsToSkip.
        return nfcReadController.isLastErrorAccessRejected || nfcReadController.attempt >= attemptsToSkip
    }

    private fun isSkipAllowed(): Boolean {
        // Counts only the attempts made since initialAttempt. For example, initialAttempt 1,
        // attempt 3 and attemptsToFallback 2 give 2 >= 2, so the fallback document is offered.
        return (nfcReadController.attempt - settings.initialAttempt) >= attemptsToFallback
    }

    private fun onExitConfirmed() {
        // Progress is shown before the background call and cleared in the finally block, whether
        // the call succeeds, fails or throws.
        showProgress(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reason = if (nfcReadController.isLastErrorAccessRejected) {
                    LogManager.d("SumSubNfc", "NFC access data rejected")
                    MRTDError.AccessDataRejected
                } else {
                    LogManager.d("SumSubNfc", "NFC skipped by user")
                    // Reports a cancel if any read has failed, and a plain skip if none has.
                    if (nfcReadController.hasFailedAttempts) MRTDError.UserCanceled else MRTDError.UserSkipped
                }
                // A failed result raises an error only for a required document. Because also
                // returns the non-null exception, finish is skipped on that path. Success, or
                // failure on an optional document, finishes with Success(true).
                mrtdUseCase(
                    settings.applicantId,
                    settings.actionId,
                    idDocType,
                    reason
                ).exceptionOrNull()
                    ?.takeUnless { settings.isOptional }
                    ?.also { throwError(SNSError.Common(it), idDocType) }
                    ?: finish(FinishReason.Success(true))
            } finally {
                showProgress(false)
            }
        }
    }

    override fun buildViewStateFlow(state: BaseViewModel.ScreenState): Flow<ViewState?> {
        val strings = state.strings

        // Without strings no view state can be built, so the error is raised and an empty flow is
        // returned.
        if (strings == null) {
            logger.e(TAG, "buildViewStateFlow: no strings or config")
            throwError(IllegalStateException("Empty strings"), idDocSetType)
            return emptyFlow()
        }

        val getText: (String) -> String? = strings::getText

        // Tries the key formatted with the document type first, then the default key
        fun getTextFormat(key: String, defKey: String): String? {
            // With idDocType "PASSPORT", "sns_mrtdscan2_title::%s" becomes
            // "sns_mrtdscan2_title::PASSPORT". If that key has no text, the plain default key is
            // used. Keys without %s pass through format unchanged.
            return getText(key.format(idDocType)) ?: getText(defKey)
        }

        return ViewStateFlow(nfcReadController.state, getText, ::getTextFormat)
    }

    /**
     * Each collect subscribes to source again. Every state is mapped when it is emitted, so the
     * attempt and access-rejection checks read the controller's values at that moment.
     */
    private inner class ViewStateFlow(
        private val source: Flow<NfcReadController.State>,
        private val getText: (String) -> String?,
        private val getTextFormat: (String, String) -> String?,
    ): Flow<ViewState> {
        override suspend fun collect(collector: FlowCollector<ViewState>) {
            source.collect {
                collector.emit(toViewState(it, getText, getTextFormat))
            }
        }
    }

    private fun toViewState(
        state: NfcReadController.State,
        getText: (String) -> String?,
        getTextFormat: (String, String) -> String?,
    ): ViewState {
        // In the error branch, retry is hidden after an access rejection, skip follows
        // isRetryAllowed, and the fallback is linked to a copy of settings with the current
        // attempt. Any controller state not listed falls through to Intro.
        return when (state) {

            is NfcReadController.StateListening -> ViewState.Listening(
                title = getText("sns_mrtdscan2_listening_title"),
                subtitle = getTextFormat("sns_mrtdscan2_listening_subtitle::%s","sns_mrtdscan2_listening_subtitle"),
                actionCancel = getText("sns_alert_action_cancel")
            )

            is NfcReadController.StateReading -> {
                // Progress 59 still uses the regular texts, while 60 and above switch to the
                // ending texts.
                val isEnding = state.progress >= 60
                ViewState.Reading(
                    title = if (isEnding) {
                        // This key has no %s, so only the exact key is tried before the default.
                        getTextFormat("sns_mrtdscan2_reader_ending_prompt","sns_mrtdscan2_reader_prompt")
                    } else {
                        getTextFormat("sns_mrtdscan2_reader_prompt::%s","sns_mrtdscan2_reader_prompt")
                    },
                    subtitle = if (isEnding) {
                        getText("sns_mrtdscan2_reader_ending_inProgress")
                    } else {
                        getText("sns_mrtdscan2_reader_inProgress")
                    },
                    actionCancel = getText("sns_alert_action_cancel"),
                    progress = state.progress
                )
            }

            is NfcReadController.StateSuccess -> ViewState.Complete(
                title = getText("sns_mrtdscan_reader_done"),
                subtitle = null
            )

            is NfcReadController.StateError -> ViewState.Error(
                title = getText("sns_mrtdscan_reader_error"),
                subtitle = null,
                actionRetry = getText("sns_mrtdscan_action_retry").takeIf { isNotAccessRejected() },
                actionSkip = getText("sns_mrtdscan_action_skip").takeIf { isRetryAllowed() },
                fallbackDocument = settings.fallback.takeIf { isSkipAllowed() }
                    ?.withParent(settings.copyWith(null), nfcReadController.attempt)
            )

            else -> ViewState.Intro(
                title = getTextFormat("sns_mrtdscan2_title::%s","sns_mrtdscan2_title"),
                bodyMarkdown = getTextFormat("sns_mrtdscan2_body::%s","sns_mrtdscan2_body")
                    ?.substringBefore("{animation}"),
                actionMore = getText("sns_mrtdscan2_action_more"),
                actionStart = getText("sns_mrtdscan_action_start"),
                actionSkip = getText("sns_mrtdscan_action_skip").takeIf { isRetryAllowed() }
            )
        }
    }

    override fun onIntent(intent: BaseViewModel.Intent) {
        logger.d(TAG, "intent, $intent")
        when (intent) {
            is Intent -> when (intent) {
                // Start, retry and the exit dialog are all handled through these three intents.
                // Other intents go to the base class.
                Intent.StartListening -> nfcReadController.startListening()
                // A skip runs the exit path directly, without showing the exit dialog.
                Intent.UserSkipped -> onExitConfirmed()
                Intent.Reset -> nfcReadController.reset()
            }
            else -> super.onIntent(intent)
        }
    }

    /**
     * A user cancel before a successful read is intercepted. A required document asks for
     * confirmation through the exit dialog, and an optional one exits at once. Either way it
     * returns false instead of deferring to super. Other reasons, and any cancel after success, go
     * to the base class.
     */
    override fun onEvent(reason: FinishReason): Boolean {
        val state = nfcReadController.state.value
        if (state !is NfcReadController.StateSuccess && reason == FinishReason.Cancel.ByUser) {
            if (!settings.isOptional) {
                exitDialog.show()
            } else {
                onExitConfirmed()
            }
            return false
        }
        return super.onEvent(reason)
    }

    companion object {

        private const val TAG = "SNSMRTDReadViewModel"

        /**
         * These are the savedStateHandle keys used by the delegated properties above.
         */
        private const val STATE_IDDOCTYPE = "STATE_IDDOCTYPE"
        private const val STATE_IDDOCSETTYPE = "STATE_IDDOCSETTYPE"
        private const val STATE_ATTEMPTS_TO_SKIP = "STATE_ATTEMPTS_TO_SKIP"
        private const val STATE_ATTEMPTS_TO_FALLBACK = "STATE_ATTEMPTS_TO_FALLBACK"

    }

}
