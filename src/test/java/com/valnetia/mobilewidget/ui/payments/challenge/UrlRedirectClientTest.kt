/*
 * Drives a UrlRedirectClient's WebViewClient callbacks by hand instead of through a real page
 * load. Each client gets the invoice's return URL, the challenge activity and a number, which is 0
 * or 1 in these tests. The activity's finishing flag and its shadow result code show whether the
 * client closed the challenge.
 */
package com.valnetia.mobilewidget.ui.payments.challenge

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.valnetia.mobilewidget.core.Currencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The challenge's result codes: 100 once the issuer sends the browser to the invoice's return URL. */
@RunWith(RobolectricTestRunner::class)
class UrlRedirectClientTest {
    /**
     * The activity is only created, not set up, but it can still report isFinishing and the result
     * code that the client sets.
     */
    private val activity = Robolectric.buildActivity(PaymentChallengeActivity::class.java).get()
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val returnUrl = Currencies.buildInvoiceUrl("INV-100001", false)

    companion object {
        // A main-frame GET redirect with no gesture and no headers, so shouldOverrideUrlLoading
        // gets a full request object without any navigation happening.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
    }

    @Test
    fun otherPagesOfTheIssuerKeepTheChallengeOpen() {
        val client = UrlRedirectClient(returnUrl, activity, 0)
        // The issuer page carries the invoice id, but it is not the return URL. So the client
        // returns false, and the web view would load the page itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://issuer.example/acs?invoice=INV-100001")))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun worldpayFormFinishesOnTheLoadedReturnUrl() {
        val client = UrlRedirectClient(returnUrl, activity, 1)
        // An ordinary script from the issuer changes nothing.
        client.onLoadResource(webView, "https://issuer.example/acs.js")
        assertFalse(activity.isFinishing)
        // The return URL with a query appended is enough to finish the challenge with result 100.
        client.onLoadResource(webView, "$returnUrl?status=done")
        assertEquals(100, shadowOf(activity).resultCode)
    }
}
