/*
 * Shows a payment challenge in a WebView and finishes with result code 200 in onReady. bindContent
 * reads the intent extras and picks one of two paths by challenge type. Either path installs a
 * UrlRedirectClient built from the escaped invoice, then loads either the challenge URL or a
 * self-submitting POST form. loadingState is mirrored into the binding's loading flag for as long
 * as the activity's lifecycle scope runs.
 */
package com.valnetia.mobilewidget.ui.payments.challenge

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.Currencies
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.WebViewBaseBinding
import com.valnetia.mobilewidget.ui.check.CheckWebChromeClient
import com.valnetia.mobilewidget.ui.check.RenderGoneWebViewClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

public class PaymentChallengeActivity : BaseActivity<WebViewBaseBinding>(ScreenType.MENU, true) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun hasAppBar(): Boolean = true

    /**
     * Any writer of this flow drives the spinner once the collector in bindContent starts. Being a
     * StateFlow, it hands its current value to the collector at once, so the initial true set on
     * the binding is replaced by this flow's value.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun createContentView(): WebViewBaseBinding {
        return WebViewBaseBinding.inflate(layoutInflater)
    }

    override fun onViewBound(view: WebViewBaseBinding) {
        view.toolbarTitle.text = settingsLazy.value.translate("mobsdk.payment_challenge_title")
    }

    override fun bindContent(view: WebViewBaseBinding, savedInstanceState: Bundle?) {
        view.lifecycleOwner = this
        view.loading = true
        val chromeClient = CheckWebChromeClient(this, 2)
        view.webView.apply {
            webChromeClient = chromeClient
            // Both branches below assign a UrlRedirectClient, which replaces this client before
            // any page is loaded.
            webViewClient = RenderGoneWebViewClient(2)
            settings.javaScriptEnabled = true

            // Type 1 opens the challenge URL directly; any other type posts the Worldpay 3DS form.
            if (intent.getIntExtra("extra.challenge_type", 1) == 1) {
                // requireNotNull throws IllegalArgumentException when an extra is absent. The
                // launcher must therefore supply invoice and url for type 1, and url, jwt,
                // payment_id and invoice for every other type.
                val invoice = requireNotNull(intent.getStringExtra("extra.invoice"))
                val escapedInvoice = Currencies.buildInvoiceUrl(invoice, false)
                // The client is given the escaped invoice and this activity; its last argument is
                // 0 here and 1 in the form branch.
                view.webView.webViewClient = UrlRedirectClient(escapedInvoice, this@PaymentChallengeActivity, 0)
                loadUrl(requireNotNull(intent.getStringExtra("extra.url")))
            } else {
                val url = requireNotNull(intent.getStringExtra("extra.url"))
                val jwt = requireNotNull(intent.getStringExtra("extra.jwt"))
                val payment = requireNotNull(intent.getStringExtra("extra.payment_id"))
                val invoice = requireNotNull(intent.getStringExtra("extra.invoice"))
                val escapedInvoice = Currencies.buildInvoiceUrl(invoice, false)
                // MD carries a JSON object inside a single-quoted attribute, so its quotes are
                // written as &quot; and each field is htmlEncoded; the browser decodes the
                // entities and posts plain JSON.
                val redirectUrl = "{&quot;payment_id&quot;:&quot;${TextUtils.htmlEncode(payment)}&quot;,&quot;invoice&quot;:&quot;${TextUtils.htmlEncode(invoice)}&quot;,&quot;challenge_return_url&quot;:&quot;${TextUtils.htmlEncode(escapedInvoice)}&quot;}"
                // The action URL and JWT sit inside single-quoted attributes. htmlEncode escapes
                // quotes, ampersands and angle brackets, so a value cannot end the attribute early
                // or inject markup.
                val actionUrl = TextUtils.htmlEncode(url)
                val jwtValue = TextUtils.htmlEncode(jwt)
                view.webView.webViewClient = UrlRedirectClient(escapedInvoice, this@PaymentChallengeActivity, 1)
                // The body's onload submits frmLaunch as soon as the page is parsed, so the
                // WebView moves straight on to the response of the POST to actionUrl.
                loadData(
                    """
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1">
          </head>
          <body onload='document.frmLaunch.submit();'>
            <div width="100%" height="400">
                <form name='frmLaunch' method='POST' action='${actionUrl}'>
                  <input type='hidden' name='JWT' value='${jwtValue}'>
                  <input type='hidden' name='MD' value='${redirectUrl}'>
                </form>
            </div>
          </body>
        </html>
        """, "text/html; charset=utf-8", "UTF-8"
                )
            }
        }

        // Launching in lifecycleScope cancels this collection when the activity is destroyed;
        // until then every new loadingState value is copied into view.loading.
        lifecycleScope.launch {
            loadingState.collect { isLoading ->
                view.loading = isLoading
            }
        }
    }

    /**
     * Sets result code 200 with no data Intent for the launching activity, then closes this
     * screen.
     */
    override fun onReady() {
        setResult(200)
        finish()
    }
}
