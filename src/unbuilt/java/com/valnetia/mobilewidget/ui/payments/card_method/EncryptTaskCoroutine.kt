/*
 * Calls f on the owner fragment's aead with timeoutMillis and associatedData, attaching the
 * listener made by x(owner, 26) to the returned task.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.google.firebase.crashlytics.internal.common.x
import kotlinx.coroutines.CoroutineScope

class EncryptTaskCoroutine(
    private val owner: GooglePayPaymentMethodFragment,
    private val timeoutMillis: Long,
    private val associatedData: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException while aead is null.
        owner.aead!!.f(timeoutMillis, associatedData).addOnCompleteListener(
            x(owner, 26)
        )
    }
}
