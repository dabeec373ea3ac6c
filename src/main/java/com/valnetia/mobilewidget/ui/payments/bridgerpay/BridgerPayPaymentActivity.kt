/*
 * Hosts a payment page in a WebView and connects it to BridgerPayViewModel. onCreate reads the
 * first repositoryFlow value once, then either sends a refresh request or sets loadingLiveData
 * directly. onStart then starts collectors that pass view-model events and states to
 * BridgerPayStateCollector instances, each built with its own integer code. The dialogs built here
 * hand their button clicks to listeners that are also built with integer codes.
 */
package com.valnetia.mobilewidget.ui.payments.bridgerpay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.databinding.ProgressWebBinding
import com.valnetia.mobilewidget.ui.check.DismissClickListener
import com.valnetia.mobilewidget.ui.payments.ddc.BridgerPayPaymentChromeClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class BridgerPayPaymentActivity : BaseActivity<ProgressWebBinding>(ScreenType.MENU, true) {

    val viewModel: BridgerPayViewModel by viewModels()

    /**
     * Makes onStart launch the collectors only once per activity instance. repeatOnLifecycle
     * already restarts them on each later start, so launching them again would add duplicate
     * collectors.
     */
    private var collectorsLaunched = false

    override fun hasAppBar() = true

    override fun createContentView(): ProgressWebBinding {
        return ProgressWebBinding.inflate(layoutInflater)
    }

    override fun bindContent(binding: ProgressWebBinding, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.webView.setWebChromeClient(BridgerPayPaymentChromeClient(binding, this))
        binding.webView.setWebViewClient(BridgerPayUrlWebViewClient(this, 0))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // With multiple windows enabled, the page's requests to open a new window go to the chrome
        // client instead of loading in place.
        binding.webView.settings.setSupportMultipleWindows(true)
    }

    /**
     * Asks the user to confirm cancelling the transaction. The dialog cannot be dismissed without
     * pressing a button, and the confirm button is handled by BridgerPayDialogClickListener with
     * code 2.
     */
    override fun onReady() {
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(settingsLazy.value.translate("mobsdk.sum_sub_cancel_transaction_title"))
            .setPositiveButton(
                settingsLazy.value.translate("mobsdk.sum_sub_cancel_transaction_confirm"),
                BridgerPayDialogClickListener(this, 2)
            )
            .setNegativeButton(
                settingsLazy.value.translate("mobsdk.widget_button_cancel"),
                DismissClickListener(2)
            )
            .show()
    }

    /**
     * The title, message and negative-button text all come from ErrorMessages for the given error,
     * which may be null. The negative and positive buttons get listener codes 0 and 1.
     */
    fun showErrorDialog(error: Throwable?) {
        MaterialAlertDialogBuilder(this)
            .setTitle(ErrorMessages.getErrorTitle(settingsLazy.value, error))
            .setMessage(ErrorMessages.getErrorMessage(settingsLazy.value, error))
            .setCancelable(false)
            .setNegativeButton(
                ErrorMessages.getErrorActionText(settingsLazy.value, error),
                BridgerPayDialogClickListener(this, 0)
            )
            .setPositiveButton(
                settingsLazy.value.translate("mobsdk.widget_button_retry"),
                BridgerPayDialogClickListener(this, 1)
            )
            .show()
    }

    override fun onViewBound(binding: ProgressWebBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in viewModelScope rather than lifecycleScope, so the wait on first() keeps
        // going even if this activity is destroyed before repositoryFlow emits.
        viewModel.viewModelScope.launch {
            // Requests a load when the flag is set, otherwise marks the load as skipped
            if (viewModel.repositoryFlow.first()) {
                viewModel.refreshChannel.send(Unit)
            } else {
                viewModel.loadingLiveData.value = Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (collectorsLaunched) return
        collectorsLaunched = true
        // Each of these collectors starts when the activity reaches STARTED and is cancelled when
        // it stops. Because the event channel is read through receiveAsFlow, each event reaches
        // only one receiver.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventChannel.receiveAsFlow().collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 0))
        } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.refreshState.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 1))
        } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.actionState.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 2))
        } }

        // Unlike the three collectors above, this one is not tied to STARTED and keeps running
        // until lifecycleScope ends.
        lifecycleScope.launch {
            viewModel.paymentsFlow.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 3))
        }
    }

    companion object {
        const val initialState = 0
    }
}
