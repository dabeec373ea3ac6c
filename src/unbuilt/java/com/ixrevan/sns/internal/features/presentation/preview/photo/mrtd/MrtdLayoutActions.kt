package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.features.data.model.common.MrtdArgs

/**
 * Contract for the passport-NFC (MRTD) step view.
 *
 * The layout drives its UI from a single [State]; user interactions are reported
 * through the action methods below.
 */
interface MrtdLayoutActions : StateHolder {

    /**
     * Pairs with the [State.Intro.actionStart] label; Intro is the only state that carries a start
     * action.
     */
    fun onStart()

    /**
     * Skip is offered by both [State.Intro] and [State.Error], so this may be called from either.
     */
    fun onSkip()

    /**
     * Only [State.Error] carries a retry label.
     */
    fun onRetry()

    /**
     * Cancel labels exist only while scanning, in [State.Listening] and [State.Reading].
     */
    fun onCancel()

    /**
     * Rendering model for the MRTD step.
     */
    sealed class State : StateHolder.StateHolderTag {

        /** Instructions screen with more / start / skip actions. */
        data class Intro(
            val title: CharSequence?,
            val bodyMarkdown: CharSequence?,
            val actionMore: CharSequence?,
            val actionStart: CharSequence?,
            val actionSkip: CharSequence?,
        ) : State()

        /** Listening screen. Progress is indeterminate. */
        data class Listening(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?,
        ) : State()

        /** Reading screen with determinate progress. */
        data class Reading(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionCancel: CharSequence?,
            val progress: Int,
        ) : State()

        /** Success state. */
        data class Complete(
            val title: CharSequence?,
            val subtitle: CharSequence?,
        ) : State()

        /** Error state with retry / skip actions and an optional fallback document. */
        data class Error(
            val title: CharSequence?,
            val subtitle: CharSequence?,
            val actionRetry: CharSequence?,
            val actionSkip: CharSequence?,
            val fallbackDocument: MrtdArgs?,
        ) : State()
    }
}
