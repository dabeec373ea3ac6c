package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.TransactionDetails
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionItem
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodAction
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentCallback
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessNavigation
import kotlinx.coroutines.launch

internal class ValnetiaMainSellActivity : MobileWidgetMainActivity(), MakePaymentCallback, CardMethodAction, PayoutOptionItem,
    FrictionlessNavigation {
    override fun bindContent(viewBinding: ScreenBinding, state: Bundle?) {
        setupView(viewBinding, state)
    }

    override fun handleAddCardEvent(addCardResult: AddCardActivityResult?) {
        // Nothing happens when the result or cardId is null.
        addCardResult?.cardId?.let {
            lifecycleScope.launch {
                addCardEvent(this@ValnetiaMainSellActivity, addCardResult)
            }
        }
    }

    override fun handleServerResponse(transaction: Transaction?) {
        // The continuation is cancelled along with lifecycleScope.
        lifecycleScope.launch { multiFlowContinuation(this@ValnetiaMainSellActivity, transaction) }
    }
}

/** A payout card added for the sell: its details are shown with the card's number. */
private suspend fun addCardEvent(activity: ValnetiaMainSellActivity, addCardResult: AddCardActivityResult) {
    activity.navigateToStep(TransactionDetails(addCardResult.cardNumber))
}

/** A sell without a card payout goes to its payout details; a card payout picks its card. */
private suspend fun multiFlowContinuation(activity: ValnetiaMainSellActivity, transaction: Transaction?) {
    if (transaction == null) return
    if (transaction.payout.service.isNotCreditCard()) {
        activity.navigateToStep(NonCardSellPayoutDetails.INSTANCE)
    } else {
        activity.navigateToStep(PaymentMethod())
    }
}
