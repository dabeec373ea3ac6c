package com.valnetia.mobilewidget.ui

import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentListener
import com.valnetia.mobilewidget.ui.trustly.ActionMarker
import com.valnetia.mobilewidget.ui.trustly.ItemMarker
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSelectListener
import com.valnetia.mobilewidget.ui.wallet.WalletCallbacks
import com.valnetia.mobilewidget.usecase.PaymentUseCase
import kotlinx.coroutines.launch

internal class ValnetiaMainBuyActivity : MobileWidgetMainActivity(), WalletCallbacks, ManualPaymentListener, ActionMarker,
    ItemMarker, TrustlyBankSelectListener {

    /**
     * A null result or cardId leaves the screen where it is; otherwise the card id and cvc go to the
     * processing step.
     */
    override fun handleAddCardEvent(addCardResult: AddCardActivityResult?) {
        addCardResult?.cardId?.let {
            navigateToStep(
                nextStep = CardProcessingStep(cardId = it.id, cvv = it.cvc)
            )
        }
    }

    /**
     * The transaction goes on at the step of its status: its checks, its result, or, still to be paid, the wallet when
     * none is known, the zero-hash terms while they wait, else its payment method's screen (the bank widget, the
     * manual transfer, the cashier or the card).
     */
    override fun handleServerResponse(transaction: Transaction?) {
        lifecycleScope.launch {
            PaymentUseCase().stepOf(transaction ?: return@launch)?.let { navigateToStep(it) }
        }
    }


}
