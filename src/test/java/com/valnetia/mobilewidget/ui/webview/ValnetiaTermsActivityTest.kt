/*
 * Checks the menu's terms screen. The toolbar title and page come from the given texts, and the
 * page is styled in the theme's colours. A link in the page opens outside the app as a view
 * intent.
 */
package com.valnetia.mobilewidget.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValnetiaTermsActivityTest {
    /**
     * The terms text uses <lb>, which the page turns into a break div.
     */
    private val widget = MenuScreenWidget(mapOf("mobsdk.menu_terms" to "Terms", "mobsdk.pages.terms_of_use" to "First<lb>Second")).install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun showsTheTermsInTheThemeColoursAndOpensLinksOutside() {
        val activity = Robolectric.buildActivity(ValnetiaTermsActivity::class.java).setup().get()
        val content = activity.requireContentView()
        assertEquals("Terms", content.toolbarTitle.text.toString())
        val page = shadowOf(content.webView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("First<div class=\"break\"></div>Second"))
        // The page's CSS carries the theme's background colour and text colour.
        assertTrue(page.contains("background-color: #FFFFFF; color: #212121"))

        val link = Uri.parse("https://terms.example/privacy")
        // A minimal request for the link, marked as main-frame and started by a user gesture.
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the WebView does not load the link itself. Instead the activity
        // starts an ACTION_VIEW intent for it.
        assertTrue(content.webView.webViewClient.shouldOverrideUrlLoading(content.webView, request))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.data)
    }
}
