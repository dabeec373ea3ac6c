/*
 * Payment screen that adds Google Pay beside saved cards, built on BasePaymentMethodFragment.
 * onCreate creates the PaymentsClient, and onExtraSetup, run once the base collectors are
 * launched, fetches the Google Pay key, asks the client whether Google Pay is ready, stores the
 * answer in googlePayEnabledFlow and only then triggers the card list load. The adapter calls back
 * into onPayWithCard, onPayWithGooglePay and getGPayPublicKey. Paying builds a request from the
 * shared GooglePayRequest base plus cardMethod and hands any returned data to the view model.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.databinding.CardMethodBinding
import com.valnetia.mobilewidget.model.local.CardProcessingStep
import com.valnetia.mobilewidget.payment.GooglePayRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class GooglePayPaymentMethodFragment : BasePaymentMethodFragment() {
    private val paymentViewModel: CardMethodViewModel2 by viewModels()
    override fun getViewModel(): CardMethodBaseViewModel = paymentViewModel

    /**
     * Wires the row callbacks to this fragment: Google Pay, CVC pay, selection, add and delete,
     * plus the key getter.
     */
    private val adapter: PaymentMethodsAdapter = PaymentMethodsAdapter(
        localeManager = localizedStrings.value,
        onCardSelected = ::onMethodSelected,
        onNewCardClicked = ::onAddNewCard,
        focusManager = ::onPayWithGooglePay,
        paymentGraph = ::onPayWithCard,
        onPayoutSelected = ::onDeleteCard,
        cardFormatter = null,
        isPayout = false,
        onNewCardDefault = ::getGPayPublicKey
    )

    override fun getAdapter(): PaymentMethodsAdapter = adapter
    /**
     * The amount suffix is read from titleState when called, so the button shows whatever that
     * state holds at that moment.
     */
    override fun getContinueButtonText(): String {
        return localizedStrings.value.translate("mobsdk.payment_details_pay") + " ${paymentViewModel.titleState.value}"
    }

    override fun getAcknowledgeText(): String = localizedStrings.value.translate("mobsdk.payment_details_acknowledge")
    override fun getTitleText(): String = localizedStrings.value.translate("mobsdk.payment_details_title")

    lateinit var aead: PaymentsClient
    var paymentJob: kotlinx.coroutines.Job? = null
    /** The Google Pay key the saved-card rows hand to the Google Pay button, once fetched. */
    var gpayPublicKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the client exists before onExtraSetup or onPayWithGooglePay use it.
        aead = PaymentsClient(requireActivity())
    }

    override fun onBindingCreated(binding: CardMethodBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        onExtraSetup()
    }

    override fun onExtraSetup() {
        // Without a Google Pay configuration the key fetch and readiness check are skipped and
        // googlePayEnabledFlow is left as it is.
        if (ValnetiaWidgetManager.gpayConfiguration != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Without a key the button still shows; the rows bind it with an empty key.
                gpayPublicKey = withContext(Dispatchers.IO) { runCatching { requireWidget().repoProvider().o.getCachedKey() }.getOrNull() }
                // IsReadyToPay request: the shared base request with a single CARD payment method
                val request = JSONObject(GooglePayRequest.baseRequest.toString())
                    .put("allowedPaymentMethods", JSONArray().put(cardMethod(false)))
                // Parsing baseRequest's text gives a fresh JSONObject, so the put above does not
                // alter the shared base request.
                paymentViewModel.googlePayEnabledFlow.value = aead.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
                // Triggered only after the readiness answer is stored, so the list loads with the
                // Google Pay flag already set.
                paymentViewModel.viewModelScope.launch { paymentViewModel.refreshTrigger.emit(Unit) }
            }
        } else {
            paymentViewModel.viewModelScope.launch { paymentViewModel.refreshTrigger.emit(Unit) }
        }
    }

    /**
     * Handed to the adapter as onNewCardDefault; null until onExtraSetup's fetch succeeds.
     */
    fun getGPayPublicKey(): String? = gpayPublicKey

    /** The CVC was entered on a saved card: the host opens card processing with both. */
    fun onPayWithCard(cardId: String, cvc: String) {
        parentListener.navigateToStep(CardProcessingStep(cardId, cvc), false, false)
    }

    /**
     * Opens the Google Pay sheet for the amount to pay. Paid, its data goes to the view model;
     * closed without paying, nothing follows.
     */
    fun onPayWithGooglePay() {
        // Returns silently when there is no transaction, payment or amount yet.
        val amount = requireWidget().repoProvider().e.transaction.value?.payment?.amount ?: return
        val request = JSONObject(GooglePayRequest.baseRequest.toString())
            .put("allowedPaymentMethods", JSONArray().put(cardMethod(true)))
            .put("transactionInfo", GooglePayRequest.transactionInfo(amount.amount, amount.currency))
            .put("merchantInfo", GooglePayRequest.merchantInfo)
        // A null result, the sheet closed without paying, leaves the view model untouched.
        aead.loadPaymentData(PaymentDataRequest.fromJson(request.toString()))?.let { paymentViewModel.onWalletResult(it) }
    }

    /** The CARD payment method of a Google Pay request, with the key's DIRECT tokenization when paying. */
    private fun cardMethod(withTokenization: Boolean): JSONObject {
        // Both the readiness check and the payment request share these card parameters; only
        // tokenization differs.
        val parameters = JSONObject()
            .put("allowedAuthMethods", GooglePayRequest.allowedAuthMethods)
            .put("allowedCardNetworks", GooglePayRequest.allowedCardNetworks)
            .put("billingAddressRequired", true)
            .put("billingAddressParameters", JSONObject().put("format", "FULL"))
        val method = JSONObject().put("type", "CARD").put("parameters", parameters)
        if (withTokenization) {
            // A missing key is sent as an empty string rather than leaving the field out.
            method.put("tokenizationSpecification", JSONObject().put("type", "DIRECT").put("parameters",
                JSONObject().put("protocolVersion", "ECv2").put("publicKey", gpayPublicKey ?: "")))
        }
        return method
    }
}
