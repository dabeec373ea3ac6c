/*
 * Models the geo screen as a closed set of states. Every state shares an optional title, subtitle
 * and description and an optional button, so callers switch on the subtype to show loading, error,
 * placeholder, loaded or warning content.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import com.ixrevan.sns.core.presentation.base.BaseViewModel

internal sealed class SNSGeoViewState(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val description: CharSequence? = null,
    val button: ButtonSpec?
) : BaseViewModel.Divider {

    /**
     * Pairs the button label with the action its press should trigger.
     */
    data class ButtonSpec(
        val text: CharSequence,
        val action: Action
    ) {

        internal enum class Action {
            UPLOAD_DOCUMENT,
            CANNOT_SHARE_GEOLOCATION
        }
    }

    /**
     * Singleton with no text and no button; toString gives Loading for logs.
     */
    data object LoadingState : SNSGeoViewState(button = null) {
        override fun toString(): String = "Loading"
    }

    /**
     * Only ErrorState and WarningState can carry a button.
     */
    class ErrorState(
        title: CharSequence?,
        subtitle: CharSequence?,
        val reason: String,
        description: CharSequence?,
        button: ButtonSpec?
    ) : SNSGeoViewState(title, subtitle, description, button)

    /**
     * PlaceholderState and LoadedState always pass a null button to the parent.
     */
    class PlaceholderState(
        title: CharSequence?,
        subtitle: CharSequence?,
        description: CharSequence?
    ) : SNSGeoViewState(title, subtitle, description, null)

    class LoadedState(
        title: CharSequence?,
        subtitle: CharSequence?,
        val items: List<*>,
        description: CharSequence?
    ) : SNSGeoViewState(title, subtitle, description, null)

    class WarningState(
        title: CharSequence?,
        subtitle: CharSequence?,
        val code: String,
        val hint: CharSequence,
        description: CharSequence?,
        button: ButtonSpec?
    ) : SNSGeoViewState(title, subtitle, description, button)
}
