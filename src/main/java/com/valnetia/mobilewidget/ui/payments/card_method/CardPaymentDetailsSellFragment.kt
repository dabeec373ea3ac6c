package com.valnetia.mobilewidget.ui.payments.card_method

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import com.valnetia.mobilewidget.model.local.CardProcessingStep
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

    override fun getViewModel(): CardMethodBaseViewModel = sellViewModel
    override fun getAdapter(): PaymentMethodsAdapter = adapter

    override fun getTitleText(): String = localizedStrings.value.translate("mobsdk.payout_details_title")
    override fun getContinueButtonText(): String = localizedStrings.value.translate("mobsdk.widget_button_continue")
    override fun getAcknowledgeText(): String = localizedStrings.value.translate("mobsdk.payment_details_acknowledge")

    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sellViewModel.viewModelScope.launch { sellViewModel.refreshTrigger.emit(Unit) }
    }

    /**
     * The chosen card's payout check: a card that can receive the payout goes on to card processing
     * (no CVC); one that can't shows so under the list; a failure offers a retry.
     */
    fun onContinueWithPayoutCard(cardId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = sellViewModel.selectCard(cardId)
            when {
                result is ThrowableError -> showRetryDialog(result.throwable) { onContinueWithPayoutCard(cardId) }
                // A success must hold a Boolean.
                result is ValueSuccess && !(result.value as Boolean) -> sellViewModel.selectedFlow.value = NotSupportedPaymentState(true)
                else -> parentListener.navigateToStep(CardProcessingStep(cardId, null), false, false)
            }
        }
    }
}
