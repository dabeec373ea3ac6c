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
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.core.Timeouts
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.LoadingWebBinding
import com.valnetia.mobilewidget.core.service.TransformFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
class WebSumSubActivity : BaseActivity(ScreenType.MAIN, true) {
    var filePathCallback: ValueCallback<*>? = null

    private val backEnabled = true

    private val viewModel by viewModels<WebSumSubViewModel>()

    val resultLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.b(0),
            com.google.firebase.crashlytics.internal.common.x(this, 23)
        )

    override fun createContentView(): ViewBinding {
        return LoadingWebBinding.inflate(layoutInflater, null, false)
    }

    override fun hasAppBar(): Boolean {
        return backEnabled
    }

    override fun bindContent(binding: ViewBinding, savedInstanceState: Bundle?) {
        with(binding as LoadingWebBinding) {
            with(this@WebSumSubActivity.viewModel) {
                viewModelScope.launch {
                    tokenRequests.send(Unit)
                }
            }
            this.lifecycleOwner = this@WebSumSubActivity
            this.viewModel = this@WebSumSubActivity.viewModel
            this.webView.apply {
                isVerticalScrollBarEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onRenderProcessGone(
                        view: WebView?,
                        detail: RenderProcessGoneDetail?
                    ): Boolean {
                        return true
                    }
                }


                webChromeClient = object : WebChromeClient() {
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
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
                addJavascriptInterface(this@WebSumSubActivity, "Android")
                settings.domStorageEnabled = true
            }
        }
        com.google.firebase.messaging.d.H(this) {
            viewModel.sdkToken.collect(WebSumSubStateCollector(this@WebSumSubActivity, 1))
        }
        com.google.firebase.messaging.d.H(this) {
            kotlinx.coroutines.flow.u.I(TransformFlow(viewModel.sdkToken, 3), 1)
                .collect(WebSumSubStateCollector(this@WebSumSubActivity, 2))
        }
        com.google.firebase.messaging.d.H(this) {
            viewModel.errors.collect(WebSumSubStateCollector(this@WebSumSubActivity, 3))
        }
        com.google.firebase.messaging.d.H(this) {
            viewModel.closeEvents.collect(WebSumSubStateCollector(this@WebSumSubActivity, 4))
        }
        com.google.firebase.messaging.d.H(this) {
            viewModel.state.collect(WebSumSubStateCollector(this@WebSumSubActivity, 0))
        }
    }

    // Called from the page's JavaScript through the "Android" interface
    @JavascriptInterface
    fun onQuestionnaireFinished() {
        lifecycleScope.launch {
            viewModel.questionnaireFinished.value = true
            delay(Timeouts.defaults.delayMillis())
            setResult(
                RESULT_CODE,
                Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_PASSED")
            )
            finish()
        }
    }

    override fun onReady() {
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(
                this.sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_title")
            ).setMessage(
                this.sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_desc")
            ).setPositiveButton(
                this.sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_confirm")
            ) { _, _ ->
                finish()
            }
            .setNegativeButton(
                this.sessionLazy.translate("mobsdk.sum_sub_cancel_transaction_decline")
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    companion object {
        const val RESULT_CODE = RESULT_CANCELED
    }

}
