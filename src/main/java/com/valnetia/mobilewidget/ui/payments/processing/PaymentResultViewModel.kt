/*
 * Reads the result screen's status from its saved state and derives two flows for the description.
 * One is a template, given when the translated text holds {cryptoName}; the other is the
 * transaction's payout currency.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.pipeline.requireWidget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The result screen's status (its "arg.status" argument) and the crypto its description may name. */
class PaymentResultViewModel(handle: SavedStateHandle) : ViewModel() {

    /**
     * Throws at construction if the argument is missing. flowOf gives every collector the same
     * single value.
     */
    val paymentStatus: Flow<PaymentStatus> = flowOf(requireNotNull(handle.get<PaymentStatus>("arg.status")))

    /** The status description when its translation names the crypto, else null. */
    val statusDescriptionTemplate: Flow<String?> = paymentStatus.map { status ->
        val key = when (status) {
            PaymentStatus.BANNED -> "mobsdk.user_blocked_description"
            PaymentStatus.REJECTED -> "mobsdk.transaction_processing_rejected"
            else -> "mobsdk.transaction_processing_cancelled"
        }
        // The key choice matches the fragment's, so a non-null template replaces exactly the text
        // the fragment would otherwise translate. Texts without the placeholder give null.
        requireWidget().localization().translate(key).takeIf { "{cryptoName}" in it }
    }

    /** The crypto of the current transaction (the payout side of a purchase). */
    val cryptoName: Flow<String> = requireWidget().repoProvider().e.transaction.filterNotNull().map { it.payout.amount.currency }
}
