/*
 * Shows the terms of use inside a web view. A bundled HTML template from assets has its background
 * color, text color and content placeholders filled from the current theme and the translated
 * terms text. The result is then loaded as an in-memory page. Any failure while reading the
 * template or building the page is logged and not rethrown out of bindContent.
 */
package com.valnetia.mobilewidget.ui.webview

import android.os.Bundle
import android.util.TypedValue
import com.google.firebase.firestore.pipeline.logWidgetError
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ToolbarWebViewBinding
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayUrlWebViewClient
import xyz.lorvaria.pay.R

class ValnetiaTermsActivity : BaseActivity<ToolbarWebViewBinding>(
    ScreenType.MENU,
    true
) {

    override fun createContentView(): ToolbarWebViewBinding {
        return ToolbarWebViewBinding.inflate(layoutInflater)
    }

    override fun onViewBound(binding: ToolbarWebViewBinding) {
        binding.toolbarTitle.text = sessionLazy.value.translate("mobsdk.menu_terms")
    }

    override fun bindContent(binding: ToolbarWebViewBinding, savedInstanceState: Bundle?) {
        binding.toolbarBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.webView.webViewClient = BridgerPayUrlWebViewClient(this, 1)
        try {
            val template = assets.open(TERMS_PATH)
                .bufferedReader()
                .use { it.readText() }
            // A color that cannot be resolved comes back as null and is written into the template
            // as an empty string.
            val colorBackground = getAttrColorAsHexString(R.attr.valnetiaColorBackground)
            val colorText = getAttrColorAsHexString(R.attr.valnetiaColorTextPrimary)
            val tosText = sessionLazy.value.translate("mobsdk.pages.terms_of_use")
            // Every occurrence of each placeholder is replaced. The <lb> markers in the translated
            // text become break divs, so "A<lb>B" is inserted as A<div class="break"></div>B.
            val tosHtml = template
                .replace("%BG_COLOR%", colorBackground ?: ZERO_STRING)
                .replace("%TEXT_COLOR%", colorText ?: ZERO_STRING)
                .replace("%CONTENT%", tosText.replace("<lb>", "<div class=\"break\"></div>"))

            binding.webView.loadDataWithBaseURL(
                BASE_URL, tosHtml, MIME_TYPE, "UTF-8", null
            )
        } catch (ex: Throwable) {
            logWidgetError("ValnetiaTermsActivity: Failed to set up terms html", ex)
        }
    }

    /**
     * Resolves the theme attribute, following references, then masks off the alpha byte and
     * formats the remaining 24 bits as six uppercase hex digits. For example, 0xFF1A2B3C becomes
     * "#1A2B3C". If resolution or formatting throws, the error is logged and null is returned.
     */
    fun getAttrColorAsHexString(attr: Int): String? {
        return try {
            TypedValue()
                .also { theme.resolveAttribute(attr, it, true) }
                .data
                .let { color ->
                    String.format(HEX_COLOR_FORMAT, color and HEX_COLOR_MASK)
                }
        } catch (ex: Throwable) {
            logWidgetError("ValnetiaTermsActivity: Failed to getAttrColorAsHexString", ex)
            null
        }
    }

    private companion object {
        const val BASE_URL = "about:srcdoc"
        const val MIME_TYPE = "text/html; charset=utf-8"
        const val ZERO_STRING = ""
        const val HEX_COLOR_FORMAT = "#%06X"
        const val HEX_COLOR_MASK = 0xffffff
        const val TERMS_PATH = "terms_wrapper.html"
    }
}
