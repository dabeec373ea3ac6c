/*
 * Shows the verification page inside a WebView and finishes with a passed result once the page
 * reports that the questionnaire is done. Binding sends a token request to the CheckViewModel,
 * routes file picks from the page through an activity-result launcher, and exposes this activity
 * to the page's JavaScript as "Android". Five ViewModel flows (errors, the first sdkToken,
 * closeEvents, refreshedTokens and state) are each collected by a WebSumSubStateCollector chosen
 * by index, and only while the activity is started. Any exit that does not go through
 * onQuestionnaireFinished leaves the activity's default result, RESULT_CANCELED with no data.
 */
package com.valnetia.mobilewidget.ui.check

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.core.Timeouts
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.LoadingWebBinding
import com.valnetia.mobilewidget.core.CloseEvent
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import kotlinx.coroutines.flow.take
import xyz.lorvaria.pay.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class WebSumSubActivity : BaseActivity<LoadingWebBinding>(ScreenType.MAIN, true) {
    /**
     * Holds the WebView's pending file request between onShowFileChooser and the picker's result;
     * it is cleared after each answer so it is never answered twice.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val backEnabled = true

    @JvmField
    val viewModel = viewModels<CheckViewModel>()

    /**
     * Registered in a field initialiser because activity-result launchers must be registered
     * before the activity is started.
     */
    val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // A cancelled pick hands null on, so the page can ask again.
            filePathCallback?.onReceiveValue(result.data?.data?.takeIf { result.resultCode == RESULT_OK }?.let { arrayOf(it) })
            filePathCallback = null
        }

    override fun createContentView(): LoadingWebBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_web_sumsub_activity, null, false)
    }

    override fun hasAppBar(): Boolean {
        return backEnabled
    }

    override fun bindContent(binding: LoadingWebBinding, savedInstanceState: Bundle?) {
        with(binding) {
            with(this@WebSumSubActivity.viewModel.value) {
                viewModelScope.launch {
                    // Runs on every bind, recreations included, so each new activity asks for its
                    // own token; the send itself runs in viewModelScope.
                    tokenRequests.send(Unit)
                }
            }
            this.lifecycleOwner = this@WebSumSubActivity
            this.setViewModel(this@WebSumSubActivity.viewModel.value)
            this.webView.apply {
                isVerticalScrollBarEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        // The returned Boolean tells WebView whether the lost render process was
                        // handled; when it is false, WebView ends the app's process.
                        return RenderGoneWebViewClient(0).onRenderProcessGone(view, detail)
                    }
                }


                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Returning true below makes this activity responsible for answering the
                        // callback, which resultLauncher does with the picked Uri or with null.
                        this@WebSumSubActivity.filePathCallback = filePathCallback

                        resultLauncher.launch(
                            Intent.createChooser(
                                fileChooserParams?.createIntent(),
                                "asd"
                            )
                        )
                        return true
                    }
                }

                settings.javaScriptEnabled = true
                // Only methods marked @JavascriptInterface, here onQuestionnaireFinished, can be
                // reached from the page under this name.
                addJavascriptInterface(this@WebSumSubActivity, "Android")
                settings.domStorageEnabled = true
            }
        }
        whileStarted {
            viewModel.value.errors.collect(WebSumSubStateCollector(this@WebSumSubActivity, 1))
        }
        whileStarted {
            // take(1) handles a single token per started period; because repeatOnLifecycle
            // restarts the block, a stop and restart collects from scratch and takes one token
            // again.
            viewModel.value.sdkToken.take(1)
                .collect(WebSumSubStateCollector(this@WebSumSubActivity, 2))
        }
        whileStarted {
            viewModel.value.closeEvents.collect(WebSumSubStateCollector(this@WebSumSubActivity, 3))
        }
        whileStarted {
            viewModel.value.refreshedTokens.collect(WebSumSubStateCollector(this@WebSumSubActivity, 4))
        }
        whileStarted {
            viewModel.value.state.collect(WebSumSubStateCollector(this@WebSumSubActivity, 0))
        }
    }

    private fun whileStarted(block: suspend () -> Unit) {
        // repeatOnLifecycle cancels the block when the activity drops below STARTED and runs it
        // anew on the next start, so no collector delivers to a stopped screen.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
    }

    // A failed token request: retry asks for a new one, the other button leaves the check.
    fun showError(throwable: Throwable) {
        // tryEmit does not suspend, so the close can be sent straight from the button's click
        // callback; the collector with index 3 receives it while the activity is started.
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(ErrorMessages.getErrorTitle(sessionLazy.value, throwable))
            .setMessage(ErrorMessages.getErrorMessage(sessionLazy.value, throwable))
            .setPositiveButton(sessionLazy.value.translate("mobsdk.widget_button_retry"), ActivityDialogClickListener(this, 0))
            .setNegativeButton(ErrorMessages.getErrorActionText(sessionLazy.value, throwable)) { _, _ ->
                viewModel.value.closeEvents.tryEmit(CloseEvent)
            }.show()
    }

    // Called from the page's JavaScript through the "Android" interface
    @JavascriptInterface
    fun onQuestionnaireFinished() {
        // JavaScript interface methods are called on a WebView background thread, so the work
        // moves into lifecycleScope, which runs on the main thread.
        lifecycleScope.launch {
            // Set before the delay, so anything observing questionnaireFinished sees it while the
            // screen is still showing.
            viewModel.value.questionnaireFinished.value = true
            delay(Timeouts.defaults.delayMillis())
            // The code is RESULT_CANCELED, the same as in TransactionCheckActivity, so the caller
            // tells success apart by the extra.
            setResult(
                RESULT_CODE,
                Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_PASSED")
            )
            finish()
        }
    }

    override fun onReady() {
        // The same confirmation as TransactionCheckActivity's cancel dialog, except that declining
        // only dismisses it and the page stays as it was.
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(
                this.sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_title")
            ).setMessage(
                this.sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_desc")
            ).setPositiveButton(
                this.sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_confirm")
            ) { _, _ ->
                finish()
            }
            .setNegativeButton(
                this.sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_decline")
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    companion object {
        const val RESULT_CODE = RESULT_CANCELED
    }

}
