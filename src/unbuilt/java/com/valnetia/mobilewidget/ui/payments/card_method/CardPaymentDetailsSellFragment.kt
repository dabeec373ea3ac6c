package com.valnetia.mobilewidget.ui.payments.card_method

import android.os.Bundle
import androidx.camera.camera2.pipe.compat.J1
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.response.TxStatus
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import kotlinx.coroutines.launch

/**
 * Sell-side payout screen. Google Pay and pay-with-card callbacks are null, and a chosen saved
 * card goes on through onContinueWithPayoutCard.
 */
class CardPaymentDetailsSellFragment : BasePaymentMethodFragment() {

    private val sellViewModel: CardMethodViewModel by viewModels()
    private val adapter = PaymentMethodsAdapter(
        localization = localization,
        onItemSelect = J1(
            1, this, CardPaymentDetailsSellFragment::class.java, "onMethodSelected",
            "onMethodSelected(Lcom/valnetia/mobilewidget/ui/payments/card_method/CardPaymentMethodItem;)V", 0, 9
        ),
        onAddMethod = androidx.compose.ui.focus.g(
            0, this, CardPaymentDetailsSellFragment::class.java, "onAddNewCard", "onAddNewCard()V", 0, 8
        ),
        onPayWithGooglePayActivated = null,
        onPayWithCardActivated = null,
        onDeleteCard = J1(
            1, this, CardPaymentDetailsSellFragment::class.java, "onDeleteCard",
            "onDeleteCard(Ljava/lang/String;)V", 0, 11
        ),
        onContinueWithCard = J1(
            1, this, CardPaymentDetailsSellFragment::class.java, "onContinueWithPayoutCard",
            "onContinueWithPayoutCard(Ljava/lang/String;)V", 0, 12
        ),
        isSell = true
    )

    /**
     * Lazy cast, so it throws ClassCastException on first use if the host activity is not
     * ValnetiaMainSellActivity.
     */
    private val sellActivity by lazy { requireActivity() as ValnetiaMainSellActivity }

    override fun getViewModel(): CardMethodBaseViewModel = sellViewModel
    override fun getAdapter(): PaymentMethodsAdapter = adapter

    override fun getTitleText(): String = localization.translate("mobsdk.payout_details_title")
    override fun getContinueButtonText(): String = localization.translate("mobsdk.widget_button_continue")
    override fun getAcknowledgeText(): String = localization.translate("mobsdk.payment_details_acknowledge")

    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sellViewModel.viewModelScope.launch(block = CardMethodViewModelBlock(sellViewModel, null, 1))
        d.I(this, SuspendBlock(this, null, 18))
    }

    /**
     * Any failure, including one from loadCardState, is logged and swallowed, so the current step
     * stays on screen.
     */
    suspend fun resolveTxStatus(txStatus: TxStatus) {
        try {
            // Statuses not listed here leave the screen as it is
            val step = when (txStatus.ordinal) {
                // Matching is by ordinal, so reordering TxStatus constants changes which statuses
                // cancel, reset or reload.
                3, 7 -> PaymentCancelled
                4 -> NoneState
                // Suspends while the card state reloads, then navigates to its data.
                9 -> sellViewModel.loadCardState().data
                else -> return
            }
            sellActivity.navigateToStep(step)
        } catch (e: Throwable) {
            com.google.firebase.firestore.pipeline.N.g("CardPaymentDetailsSellFragment: Failed to resolve tx status", e)
        }
    }
}
