/*
 * Three WebChromeClients for the payment WebViews. Two wait for loading to reach 100 and then
 * inject, once per shared flag, a window message listener that forwards each message as JSON to a
 * different AndroidJsBridge method. The third serves the BridgerPay payment screen: it opens
 * pop-ups in new WebViews and ties the loading flag to progress.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.valnetia.mobilewidget.databinding.ProgressWebBinding
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayWebViewClient
import kotlin.jvm.internal.Ref

internal class DdcWebChromeClient(
    private val finishedState: Ref.BooleanRef,
    private val webView: WebView,
) : WebChromeClient() {
    public override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // onProgressChanged can report 100 more than once, and the shared flag stops a second
        // listener from being added. Only messages dispatched after this injection reach the
        // bridge.
        if (newProgress >= 100 && !finishedState.element) {
            finishedState.element = true
            webView.evaluateJavascript(
                """window.addEventListener('message', function(e) {
    AndroidJsBridge.handleDdc(JSON.stringify(e.data));
});""", null
            )
        }
    }
}

internal class BridgerPayFingerprintChromeClient(
    private val finishedState: Ref.BooleanRef,
    private val webView: WebView,
) : WebChromeClient() {
    public override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Same once-only injection as DdcWebChromeClient, but messages go to handleBRFingerprint.
        if (newProgress >= 100 && !finishedState.element) {
            finishedState.element = true
            webView.evaluateJavascript(
                """window.addEventListener('message', function(e) {
    AndroidJsBridge.handleBRFingerprint(JSON.stringify(e.data));
});""", null
            )
        }
    }
}

internal class BridgerPayPaymentChromeClient(
    private val binding: ProgressWebBinding,
    private val activity: BridgerPayPaymentActivity,
) : WebChromeClient() {
    // Pop-up windows open in a fresh WebView handed back through the transport message.
    public override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // The new WebView receives BridgerPayWebViewClient. Passing it through the transport and
        // sending the message makes the pop-up load there, and returning true tells the caller
        // that a window was created.
        val popupView = WebView(activity)
        popupView.webViewClient = BridgerPayWebViewClient(activity)
        (resultMsg.obj as WebView.WebViewTransport).webView = popupView
        resultMsg.sendToTarget()
        return true
    }

    public override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // For example, progress 60 keeps loading true, and progress 100 sets it to false.
        binding.loading = newProgress < 100
    }
}
