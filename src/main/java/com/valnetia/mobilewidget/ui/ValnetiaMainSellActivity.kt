package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.model.local.NonCardSellPayoutDetails
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.local.TransactionDetails
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerInput
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerOutput
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionItem
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodAction
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentCallback
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessNavigation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class ValnetiaMainSellActivity : MobileWidgetMainActivity(), MakePaymentCallback, CardMethodAction, PayoutOptionItem,
    FrictionlessNavigation {
    /**
     * Channel() is unbuffered, so each send waits until requestPayout receives it.
     */
    private val responseChannel = Channel<ApmPayoutOptionsPickerOutput>()
    /**
     * Set in setupView; calling requestPayout before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<ApmPayoutOptionsPickerInput>

    override fun bindContent(viewBinding: ScreenBinding, state: Bundle?) {
        setupView(viewBinding, state)
    }

    override fun setupView(binding: ScreenBinding, state: Bundle?) {
        super.setupView(binding, state)

        // AndroidX requires registerForActivityResult before the activity is started, so it must
        // stay in setup.
        resultLauncher = registerForActivityResult(androidx.activity.result.contract.b(12)) {
            // The result callback cannot suspend, so the send runs in lifecycleScope and is
            // dropped if that scope is cancelled.
            lifecycleScope.launch { responseChannel.send(it) }
        }
    }

    /**
     * Suspends until the picker returns, then gives the name from its output, which may be null.
     */
    suspend fun requestPayout(
        purchaseId: String,
        amount: String,
        options: ArrayList<PayoutOptionItem>,
    ): String? {
        resultLauncher.launch(
            ApmPayoutOptionsPickerInput(
                purchaseId = purchaseId,
                amount = amount,
                options = options
            )
        )
        return responseChannel.receive().name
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
