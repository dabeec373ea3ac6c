/*
 * Computes a visibility boolean from a value and a flag, casting the value to a different type
 * chosen by k.
 */
package com.valnetia.mobilewidget.ui.payments.addcard

import com.valnetia.mobilewidget.model.local.BillingAddressState
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.User

public class AddCardVisibilityCheck(
    private val k: Int,
) {
    public suspend operator fun invoke(value: Any?, flag: Boolean): Boolean = when (k) {
        0 -> {
            // If flag is false the result is true; if flag is true the result is true only when a
            // billing state is present.
            val state = value as BillingAddressState?
            !flag || state != null
        }
        1 -> {
            val user = value as User?
            val showPopup = user?.showInvitationPopup ?: false
            // A null user counts as not wanting the popup, so flag false with a null user gives
            // false.
            !flag && showPopup
        }
        else -> {
            // This cast assumes a non-null Request2 and throws for null or any other type.
            val config = value as Request2
            config.isPromoCodesEnabled && !flag
        }
    }
}
