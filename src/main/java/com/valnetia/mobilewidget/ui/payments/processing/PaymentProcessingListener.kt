/*
 * Callbacks that the processing screen makes on its host.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.model.local.ParcelableBase

/** The processing screen's host: it takes the zero-hash acceptance and opens the steps the payment leads to. */
interface PaymentProcessingListener {
    fun onAcceptanceRequired()

    /**
     * The host shows nextStep; the two flags are passed along with it unchanged.
     */
    fun navigateToStep(nextStep: ParcelableBase, addToBackStack: Boolean, reverseAnimation: Boolean)
}
