/*
 * Collectors that drive a DdcWebViewFragment through BridgerPay device data collection. Errors and
 * undecodable results fall back to posting the card id and CVV with no DDC data. A received iframe
 * HTML is loaded into the WebView with the fragment's JS bridge. Incoming message strings are
 * forwarded to the view model's ddcMessages channel. A final JSON result is decoded into
 * PaymentDdcData and submitted as a card payment.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.local.PaymentDdcData
import com.valnetia.mobilewidget.model.response.BridgerPayDdcIFrame
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.ui.check.RenderGoneWebViewClient
import com.valnetia.mobilewidget.ui.payments.processing.CardWithDdcState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlin.jvm.internal.Ref

internal class DdcCardErrorCollector(
    private val owner: DdcWebViewFragment,
) : FlowCollector<Throwable> {

    /**
     * The Throwable is ignored. Both arguments are read from the parent and must be present, or
     * requireNotNull throws.
     */
    override suspend fun emit(value: Throwable) {
        val listener = owner.parentListener
        val viewModel = listener.viewModel
        val cardId = requireNotNull(listener.requireArguments().getString("arg.card_id"))
        val cvv = requireNotNull(listener.requireArguments().getString("arg.cvv"))
        viewModel.successLiveData.postValue(CardWithDdcState(CardId(cardId, cvv), null))
    }
}

internal class BridgerPayFrameCollector(
    private val owner: DdcWebViewFragment,
) : FlowCollector<BridgerPayDdcIFrame> {

    override suspend fun emit(value: BridgerPayDdcIFrame) {
        val binding = owner.requireBinding()
        val finishedState = Ref.BooleanRef()
        binding.webView.apply {
            webChromeClient = BridgerPayFingerprintChromeClient(finishedState, this)
            webViewClient = RenderGoneWebViewClient(4)
            // The BridgerPayFingerprintChromeClient above injects a listener that calls
            // handleBRFingerprint on this bridge once the HTML finishes loading.
            addJavascriptInterface(owner.jsBridge, "AndroidJsBridge")
            settings.javaScriptEnabled = true
            // A null base URL makes the server-supplied HTML load with no origin of its own.
            loadDataWithBaseURL(null, value.html, "text/html; charset=utf-8", "UTF-8", null)
        }
    }
}

internal class DdcMessageCollector(
    private val owner: DdcWebViewFragment,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // send suspends this collector while the channel cannot accept the value.
        owner.viewModel.ddcMessages.send(value)
    }
}

internal class DdcCardCollector(
    private val owner: DdcWebViewFragment,
) : FlowCollector<String?> {

    /**
     * A null value skips decoding and submits a null PaymentDdcData.
     */
    override suspend fun emit(value: String?) {
        try {
            val paymentData =
                if (value != null) LazyHolder.json.decodeFromString<PaymentDdcData>(value) else null
            owner.parentListener.submitCardPayment(paymentData)
        } catch (e: Exception) {
            val listener = owner.parentListener
            val viewModel = listener.viewModel
            val cardId = requireNotNull(listener.requireArguments().getString("arg.card_id"))
            val cvv = requireNotNull(listener.requireArguments().getString("arg.cvv"))
            return viewModel.successLiveData.postValue(CardWithDdcState(CardId(cardId, cvv), null))
        }
    }
}
