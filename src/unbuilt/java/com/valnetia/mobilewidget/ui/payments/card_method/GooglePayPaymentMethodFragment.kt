package com.valnetia.mobilewidget.ui.payments.card_method

import android.os.Bundle
import androidx.camera.camera2.pipe.compat.J1
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.ValnetiaWidgetConfig
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import kotlinx.coroutines.launch

/**
 * Buy-side screen that offers Google Pay and card payment. There is no continue-with-card
 * callback, and isSell is false.
 */
class GooglePayPaymentMethodFragment : BasePaymentMethodFragment() {
    private val paymentViewModel: CardPaymentMethodViewModel by viewModels()
    override fun getViewModel(): CardMethodBaseViewModel = paymentViewModel

    private val adapter: PaymentMethodsAdapter = PaymentMethodsAdapter(
        localization = localization,
        onItemSelect = J1(
            1, this, GooglePayPaymentMethodFragment::class.java, "onMethodSelected",
            "onMethodSelected(Lcom/valnetia/mobilewidget/ui/payments/card_method/CardPaymentMethodItem;)V", 0, 10
        ),
        onAddMethod = androidx.compose.ui.focus.g(
            0, this, GooglePayPaymentMethodFragment::class.java, "onAddNewCard", "onAddNewCard()V", 0, 9
        ),
        onPayWithGooglePayActivated = androidx.compose.ui.focus.g(
            0, this, GooglePayPaymentMethodFragment::class.java, "onPayWithGooglePay", "onPayWithGooglePay()V", 0, 10
        ),
        onPayWithCardActivated = androidx.camera.camera2.pipe.graph.w(
            2, this, GooglePayPaymentMethodFragment::class.java, "onPayWithCard",
            "onPayWithCard(Ljava/lang/String;Ljava/lang/String;)V", 0, 9
        ),
        onDeleteCard = J1(
            1, this, GooglePayPaymentMethodFragment::class.java, "onDeleteCard",
            "onDeleteCard(Ljava/lang/String;)V", 0, 8
        ),
        onContinueWithCard = null,
        isSell = false,
        paymentKeysGPayCallback = androidx.compose.ui.focus.g(
            0, this, GooglePayPaymentMethodFragment::class.java, "getGPayPublicKey",
            "getGPayPublicKey()Ljava/lang/String;", 0, 5
        )
    )

    override fun getAdapter(): PaymentMethodsAdapter = adapter
    /**
     * Appends the current uiState value, so the label shows whatever the state holds when the text
     * is requested.
     */
    override fun getContinueButtonText(): String {
        return localization.translate("mobsdk.payment_details_pay") + " ${paymentViewModel.uiState.value}"
    }

    override fun getAcknowledgeText(): String = localization.translate("mobsdk.payment_details_acknowledge")
    override fun getTitleText(): String = localization.translate("mobsdk.payment_details_title")

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var aead: com.google.crypto.tink.aead.m
    var paymentJob: kotlinx.coroutines.I0? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs after onAttach, so requireActivity has an activity here.
        aead = com.google.crypto.tink.aead.m(requireActivity())
    }

    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Called after the base registrations, because the base onBindingCreated does not call
        // onExtraSetup itself.
        onExtraSetup()
        d.I(this, SuspendBlock(this, null, 19))
    }

    override fun onExtraSetup() {
        // With no Google Pay config, the Google Pay path is skipped and the view model loads
        // directly. That branch runs in viewModelScope rather than the view's scope.
        if (ValnetiaWidgetConfig.googlePayConfig != null) {
            viewLifecycleOwner.lifecycleScope.launch(block = BranchingSuspendLambda(this, null, 14))
        } else {
            paymentViewModel.viewModelScope.launch(block = CardMethodViewModelBlock(paymentViewModel, null, 1))
        }
    }
}
