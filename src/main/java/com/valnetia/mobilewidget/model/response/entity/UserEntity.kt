/*
 * Serializable user profile: email and names are never null, while country and showInvitationPopup
 * may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserEntity(
    val email: String,
    val firstName: String,
    val lastName: String,
    val country: String?,
    val showInvitationPopup: Boolean?,
)
