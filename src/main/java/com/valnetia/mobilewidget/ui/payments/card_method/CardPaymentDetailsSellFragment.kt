package com.valnetia.mobilewidget.ui.payments.card_method

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import com.google.firebase.firestore.pipeline.logWidgetError
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Sell-side payout screen. Google Pay and pay-with-card callbacks are null, and a chosen saved
 * card goes on through onContinueWithPayoutCard.
 */
class CardPaymentDetailsSellFragment : BasePaymentMethodFragment() {

    private val sellViewModel: CardMethodViewModel by viewModels()
    private val adapter = PaymentMethodsAdapter(
        localeManager = localizedStrings.value,
        onCardSelected = ::onMethodSelected,
        onNewCardClicked = ::onAddNewCard,
        focusManager = null,
        paymentGraph = null,
        onPayoutSelected = ::onDeleteCard,
        cardFormatter = ::onContinueWithPayoutCard,
        isPayout = true
    )

    /**
     * Lazy cast, so it throws ClassCastException on first use if the host activity is not
     * ValnetiaMainSellActivity.
     */
    private val sellActivity by lazy { requireActivity() as ValnetiaMainSellActivity }

    override fun getViewModel(): CardMethodBaseViewModel = sellViewModel
    override fun getAdapter(): PaymentMethodsAdapter = adapter

    override fun getTitleText(): String = localizedStrings.value.translate("mobsdk.payout_details_title")
    override fun getContinueButtonText(): String = localizedStrings.value.translate("mobsdk.widget_button_continue")
    override fun getAcknowledgeText(): String = localizedStrings.value.translate("mobsdk.payment_details_acknowledge")

    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sellViewModel.viewModelScope.launch { sellViewModel.refreshTrigger.emit(Unit) }
        launchStarted { sellViewModel.balanceLabel.distinctUntilChanged().collect { resolveTxStatus(it) } }
    }

    /**
     * Any failure, including one from loadCardState, is logged and swallowed, so the current step
     * stays on screen.
     */
    suspend fun resolveTxStatus(txStatus: TransactionStatus2) {
        try {
            // Statuses not listed here leave the screen as it is
            val step = when (txStatus.ordinal) {
                // Matching is by ordinal, so reordering TxStatus constants changes which statuses
                // cancel, reset or reload.
                3, 7 -> PaymentCancelled
                4 -> NoneState
                // Suspends while the card state reloads, then navigates to its data.
                9 -> sellViewModel.loadCardState() ?: return
                else -> return
            }
            sellActivity.navigateToStep(step)
        } catch (e: Throwable) {
            logWidgetError("CardPaymentDetailsSellFragment: Failed to resolve tx status", e)
        }
    }

    /**
     * The chosen card's payout check: a card that can receive the payout becomes the transaction's payout card, whose
     * status then moves on (resolveTxStatus); one that can't shows so under the list; a failure offers a retry.
     */
    fun onContinueWithPayoutCard(cardId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = sellViewModel.selectCard(cardId)
            when {
                result is ThrowableError -> showRetryDialog(result.throwable) { onContinueWithPayoutCard(cardId) }
                // A success must hold a Boolean.
                result is ValueSuccess && !(result.value as Boolean) -> sellViewModel.selectedFlow.value = NotSupportedPaymentState(true)
            }
        }
    }
}
