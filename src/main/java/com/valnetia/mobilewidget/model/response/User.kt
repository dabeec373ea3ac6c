/*
 * Serializable user whose verified flag and full name both derive from first and last name.
 */
package com.valnetia.mobilewidget.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class User(
    val email: String,
    val firstName: String,
    val lastName: String,
    val country: String?,
    val showInvitationPopup: Boolean?
) {
    /**
     * False if either name is empty or only whitespace.
     */
    val verified: Boolean = firstName.isNotBlank() && lastName.isNotBlank()

    /**
     * Built once, on first access.
     */
    val fullName by lazy { "$firstName $lastName" }
}
