/*
 * Opens the 3-DS challenge activity with a challenge type, the issuer URL and an invoice id. Its
 * test widget maps the title key to readable text. The first test checks the toolbar title and the
 * loaded URL. It then hands the web view client a navigation to a URL that ends in the invoice id,
 * and expects the activity to finish with result code 100. The second test presses back and
 * expects 200.
 */
package com.valnetia.mobilewidget.ui.payments.challenge

import android.content.Intent
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.databinding.WebViewBaseBinding
import com.valnetia.mobilewidget.ui.ScreenTestWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The 3-DS challenge screen: the issuer's page in a web view, 100 once it returns, 200 on back. */
@RunWith(RobolectricTestRunner::class)
class PaymentChallengeActivityTest {
    init {
        // The title key is mapped so the toolbar shows readable text and not the bare key.
        ScreenTestWidget(mapOf("mobsdk.payment_challenge_title" to "Confirm the payment")).install()
    }

    @After
    fun stopWidget() {
        ValnetiaWidgetManager.widget = null
    }

    private fun open() = Robolectric.buildActivity(
        PaymentChallengeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PaymentChallengeActivity::class.java)
            .putExtra("extra.challenge_type", 1)
            .putExtra("extra.url", "https://issuer.example/acs?payment=p-1")
            .putExtra("extra.invoice", "INV-100001")
    ).setup().get()

    @Test
    fun showsTheIssuerPageAndReturnsWith100() {
        val activity = open()
        val binding = activity.requireContentView() as WebViewBaseBinding
        assertEquals("Confirm the payment", binding.toolbarTitle.text.toString())
        // The web view loads the URL extra as given, query string included.
        assertEquals("https://issuer.example/acs?payment=p-1", shadowOf(binding.webView).lastLoadedUrl)

        val client = binding.webView.webViewClient as UrlRedirectClient
        // The built request's URL ends in the invoice extra, and navigating to it must finish the
        // screen.
        client.shouldOverrideUrlLoading(binding.webView, UrlRedirectClientTest.request("https://checkout.example/INV-100001"))
        assertTrue(activity.isFinishing)
        assertEquals(100, shadowOf(activity).resultCode)
    }

    @Test
    fun backReturnsWith200() {
        val activity = open()
        // Back goes through the dispatcher, the same path a system back press takes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(200, shadowOf(activity).resultCode)
    }
}
