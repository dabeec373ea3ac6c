package com.valnetia.mobilewidget.ui

import android.content.Intent
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.model.local.ManualPayment
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentListener
import com.valnetia.mobilewidget.ui.trustly.ActionMarker
import com.valnetia.mobilewidget.ui.trustly.ItemMarker
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSelectListener
import com.valnetia.mobilewidget.ui.wallet.WalletCallbacks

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

    override fun handleServerResponse(transaction: Transaction?) {
        val serviceInfo = (transaction ?: return).payment.service
        // Bank transfer is checked before isNotCreditCard, so a bank transfer always gets the
        // manual step. Only the remaining card case reaches CardPaymentStep.
        when {
            serviceInfo.isBankTransfer() -> {
                navigateToStep(
                    nextStep = ManualPayment.INSTANCE
                )
            }

            serviceInfo.isNotCreditCard() -> {
                Intent(this@ValnetiaMainBuyActivity, BridgerPayPaymentActivity::class.java).apply {
                    bridgerPayLauncher.launch(this@apply)
                }
            }

            else -> {
                navigateToStep(
                    nextStep = PaymentMethod()
                )
            }
        }
    }

}
