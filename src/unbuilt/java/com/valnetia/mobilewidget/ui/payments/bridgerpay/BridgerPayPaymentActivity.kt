package com.valnetia.mobilewidget.ui.payments.bridgerpay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.d
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.databinding.ProgressWebBinding
import com.valnetia.mobilewidget.ui.check.DismissClickListener
import com.valnetia.mobilewidget.ui.payments.ddc.DdcWebChromeClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class BridgerPayPaymentActivity : BaseActivity<ProgressWebBinding>(ScreenType.MENU, true) {

    private val viewModel: BridgerPayViewModel by viewModels()

    override val hasBackNavigation = true

    override fun createContentView(): ProgressWebBinding {
        return ProgressWebBinding.inflate(layoutInflater)
    }

    override fun bindContent(binding: ProgressWebBinding, savedInstanceState: Bundle?) {
        // Data-binding expressions observing LiveData only update once a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.webView.setWebChromeClient(DdcWebChromeClient(binding, this, 2))
        binding.webView.setWebViewClient(BridgerPayUrlWebViewClient(this, 0))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // With multiple windows enabled, pages that open a new window rely on the chrome client's
        // onCreateWindow handling.
        binding.webView.settings.setSupportMultipleWindows(true)
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user must confirm or cancel.
     */
    override fun onReady() {
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(localization.translate("mobsdk.sum_sub_cancel_transaction_title"))
            .setPositiveButton(
                localization.translate("mobsdk.sum_sub_cancel_transaction_confirm"),
                BridgerPayDialogClickListener(this, 2)
            )
            .setNegativeButton(
                localization.translate("mobsdk.widget_button_cancel"),
                DismissClickListener(2)
            )
            .show()
    }

    /**
     * Non-cancellable: the user must pick either the error-specific action or retry.
     */
    internal fun showErrorDialog(error: Throwable) {
        MaterialAlertDialogBuilder(this)
            .setTitle(ErrorMessages.getErrorTitle(localization, error))
            .setMessage(ErrorMessages.getErrorMessage(localization, error))
            .setCancelable(false)
            .setNegativeButton(
                ErrorMessages.getErrorActionText(localization, error),
                BridgerPayDialogClickListener(this, 0)
            )
            .setPositiveButton(
                localization.translate("mobsdk.widget_button_retry"),
                BridgerPayDialogClickListener(this, 1)
            )
            .show()
    }

    override fun onViewBound(binding: ProgressWebBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation. Because it runs in viewModelScope, it
        // keeps going if the activity is destroyed before the flag's first value arrives.
        viewModel.viewModelScope.launch {
            // Requests a load when the flag is set, otherwise marks the load as skipped
            if (viewModel.shouldLoadPayment.first()) {
                viewModel.loadRequests.send(Unit)
            } else {
                viewModel.loadSkipped.value = Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        d.H(this) {
            viewModel.events.receiveAsFlow().collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 0))
        }
        d.H(this) {
            viewModel.paymentStatus.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 1))
        }
        d.H(this) {
            viewModel.paymentResult.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 2))
        }

        // lifecycleScope is cancelled only on destroy, so this collection continues after onStop.
        lifecycleScope.launch {
            viewModel.paymentsFlow.collect(BridgerPayStateCollector(this@BridgerPayPaymentActivity, 3))
        }
    }
}
