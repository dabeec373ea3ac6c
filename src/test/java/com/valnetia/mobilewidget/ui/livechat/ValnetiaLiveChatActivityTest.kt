/*
 * Checks that the live-chat screen loads the chat page for the key passed in its intent and hands
 * a picked file back to the page. The widget field starts the backend before each test and
 * uninstalls it after, so every URL points at that backend. The page's file chooser must start a
 * content-picking activity whose result ends up in the page's callback.
 */
package com.valnetia.mobilewidget.ui.livechat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import com.valnetia.mobilewidget.ui.menu.MenuScreenWidget
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValnetiaLiveChatActivityTest {
    private val widget = MenuScreenWidget().install()

    @After
    fun tearDown() = widget.uninstall()

    @Test
    fun opensTheChatPageOfTheKeyAndPicksAFileForIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ValnetiaLiveChatActivity::class.java).putExtra("extra.chat_key", "chat-key-1")
        val activity = Robolectric.buildActivity(ValnetiaLiveChatActivity::class.java, intent).setup().get()
        val webView = activity.requireContentView().webView

        val url = shadowOf(webView).lastLoadedUrl
        // The page URL is the backend's base URL, the live-chat path and the key extra as the key
        // query parameter.
        assertEquals("${widget.backend.baseUrl}/pages/livechat?key=chat-key-1", url)
        // Fetching the same URL again with a message parameter shows that the page puts that
        // message into its markup.
        val page = OkHttpClient().newCall(Request.Builder().url("$url&message=Hello").build()).execute().body!!.string()
        assertTrue(page.contains("<p class=\"message\">Hello</p>"))

        var picked: Array<Uri>? = null
        // Returning true means the screen keeps the callback, which it must call later with the
        // picked URIs.
        assertTrue(webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked = it }, null))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = Uri.parse("content://files/receipt.pdf")
        // Delivering RESULT_OK with the file as the intent's data should reach the callback as a
        // one-element array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())
    }
}
