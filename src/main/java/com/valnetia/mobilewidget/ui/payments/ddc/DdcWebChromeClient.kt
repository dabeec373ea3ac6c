package com.valnetia.mobilewidget.ui.payments.ddc

import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlin.jvm.internal.Ref

/**
 * onProgressChanged can report 100 more than once; the shared flag stops a second listener from
 * forwarding every message twice.
 */
internal class DdcWebChromeClient(
    private val finishedState: Ref.BooleanRef,
    private val webView: WebView,
) : WebChromeClient() {
    public override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100 && !finishedState.element) {
            finishedState.element = true
            // e.data is stringified because only strings cross the JavaScript interface here.
            webView.evaluateJavascript(
                """window.addEventListener('message', function(e) {
    AndroidJsBridge.handleDdc(JSON.stringify(e.data));
});""", null
            )
        }
    }
}

/**
 * Same one-time injection, but messages go to handleBRFingerprint.
 */
internal class BridgerPayFingerprintChromeClient(
    private val finishedState: Ref.BooleanRef,
    private val webView: WebView,
) : WebChromeClient() {
    public override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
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
