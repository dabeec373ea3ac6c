/*
 * Shows the support chat in a WebView with JavaScript and DOM storage on. The page loads from the
 * environment's host, with the chat key URL-encoded as a query parameter. File requests from the
 * page meet the GetContent picker through the shared filePathCallback field: a callback stored
 * there gets the picked file, or null, exactly once.
 */
package com.valnetia.mobilewidget.ui.livechat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.SingleWebViewBindingImpl
import com.valnetia.mobilewidget.ui.check.CheckWebChromeClient
import xyz.lorvaria.pay.R

/**
 * The support chat: a web page opened with the chat key that the widget's keys hold (extra
 * "extra.chat_key"). Files the page asks for are picked through [filePickerLauncher] and handed back
 * through [filePathCallback].
 */
class ValnetiaLiveChatActivity : BaseActivity<SingleWebViewBindingImpl>(ScreenType.MENU, true) {

    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field, while the activity is constructed, because the result API requires
     * registration before the activity starts.
     */
    @JvmField
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // A cancelled pick hands null on, so the page can ask again.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // Cleared so that a later pick cannot deliver to a callback that has already answered.
        filePathCallback = null
    }

    override fun createContentView(): SingleWebViewBindingImpl =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_livechat, null, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindContent(content: SingleWebViewBindingImpl, savedInstanceState: Bundle?) {
        content.webView.settings.javaScriptEnabled = true
        content.webView.settings.domStorageEnabled = true
        content.webView.webChromeClient = CheckWebChromeClient(this, 1)
        // A host set in the LocalBackendInterceptor.PROPERTY system property takes precedence over
        // the environment's host.
        val host = System.getProperty(LocalBackendInterceptor.PROPERTY) ?: when (requireWidget().environment) {
            ValnetiaEnvironment.SANDBOX -> "https://widget.sandbox.example"
            ValnetiaEnvironment.QA -> "https://widget-qa.dev.example"
            ValnetiaEnvironment.PROD -> "https://widget.example"
            ValnetiaEnvironment.DEV -> "https://widget-widget.dev.example"
        }
        // A missing chat key extra becomes an empty key.
        content.webView.loadUrl("$host/pages/livechat?key=" + Uri.encode(intent.getStringExtra("extra.chat_key").orEmpty()))
    }
}
