/*
 * Nullable title, body and button text that the instructions bottom sheet displays.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

internal data class EkycOauthInstructions(
    val title: CharSequence?,
    val body: CharSequence?,
    val buttonText: CharSequence?
)
