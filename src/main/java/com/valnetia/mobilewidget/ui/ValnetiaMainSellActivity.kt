package com.valnetia.mobilewidget.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.local.TransactionDetails
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsOptionSelectActivity
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerInput
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerOutput
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionItem
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodAction
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentCallback
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessNavigation
import com.valnetia.mobilewidget.usecase.PaymentUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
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
        resultLauncher = registerForActivityResult(object : ActivityResultContract<ApmPayoutOptionsPickerInput, ApmPayoutOptionsPickerOutput>() {
            // the picker's extras: its title, the options and the current one, marked
            override fun createIntent(context: Context, input: ApmPayoutOptionsPickerInput) = Intent(context, ApmPayoutDetailsOptionSelectActivity::class.java)
                .putExtra("title", input.title).putStringArrayListExtra("options", input.options).putExtra("footer", input.selectedOption)

            override fun parseResult(resultCode: Int, intent: Intent?) = ApmPayoutOptionsPickerOutput(intent?.getStringExtra("option"))
        }) {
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
        options: ArrayList<String>,
    ): String? {
        resultLauncher.launch(
            ApmPayoutOptionsPickerInput(
                title = purchaseId,
                selectedOption = amount,
                options = options
            )
        )
        return responseChannel.receive().name
    }

    override fun closeFlow() = closeWidget()

    /** The submitted details lead on to the step the screen answers; other states stay on the screen. */
    override fun proceedWithPayout(response: Flow<ViewState>) {
        lifecycleScope.launch { response.collect { if (it is ValueSuccess) navigateToStep(it.value as ParcelableBase) } }
    }

    /** The sell host has no button of its own for this step: the screen's submit button follows its loading state. */
    override fun changeButtonState(enabled: Boolean) {}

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

/** A sell goes on at the step of its status: its payout details, the payout card, the crypto to send, its result. */
private suspend fun multiFlowContinuation(activity: ValnetiaMainSellActivity, transaction: Transaction?) {
    if (transaction == null) return
    PaymentUseCase().stepOf(transaction)?.let { activity.navigateToStep(it) }
}
