/*
 * Serializable request body for confirming an email address.
 */
package com.valnetia.mobilewidget.model.request.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Callers must supply the email, locale and source info, while themeId and flow fall back to their
 * defaults.
 */
@Keep
@Serializable
internal data class EmailConfirmationRequest(
    val email: String,
    val locale: String,
    val themeId: String? = null,
    val flow: String = "email-only",
    val sourceInfo: SourceInfoEntity
)
