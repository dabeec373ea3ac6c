/*
 * Runs the transaction check behind a loading screen and reports the outcome to the caller through
 * the TRANSACTION_CHECK_RESULT extra. On first creation it starts the ViewModel's checkStates
 * flow, whose items are re-emitted into mutableEvents inside viewModelScope. The activity collects
 * those events and either shows an error dialog, finishes with a passed result, or hands a token
 * to the SumsubLauncher. Every onStart resets the result to incomplete and starts polling, and so
 * does the SDK's first callback, so each pass of the verification feeds back into the same events
 * stream.
 */
package com.valnetia.mobilewidget.ui.check

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.SumsubLauncher
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.core.ui.WidgetLoaders
import com.valnetia.mobilewidget.databinding.LottieBindingBase
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

class TransactionCheckActivity : BaseActivity<LottieBindingBase>(ScreenType.LOADING, true) {
    private val backEnabled = true
    @JvmField
    val viewModel = viewModels<StatusViewModel>()
    val sdkHolder = lazy { SumsubLauncher() }

    override fun createContentView(): LottieBindingBase {
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_loading, null, false)
    }


    override fun hasAppBar(): Boolean {
        return backEnabled
    }

    override fun bindContent(binding: LottieBindingBase, savedInstanceState: Bundle?) {
        val textBinding = binding
        textBinding.lifecycleOwner = this
        // Collects from here on, before the check flow below can emit.
        lifecycleScope.launch {
            // Anything that is not a Throwable is cast to CheckState, so the ViewModel may only
            // put those two kinds of item on events; any other type would throw here.
            viewModel.value.events.collect { if (it is Throwable) onError(it) else onResult(it as CheckState) }
        }

        // After a recreation the earlier run keeps going in viewModelScope, so only a fresh start
        // launches one, and the new collector above still receives its later events.
        if (savedInstanceState == null) {
            WidgetLoaders.bindLoader(textBinding, viewModel.value.widgetStateRepository.stateFlow.value)
            val checkViewModel = viewModel.value
            // Restart the check flow, dropping a previous run if there is one
            checkViewModel.otherJob?.cancel()
            checkViewModel.otherJob =
                checkViewModel.checkStates().onEach { checkViewModel.mutableEvents.emit(it) }.launchIn(checkViewModel.viewModelScope)
        }
    }

    override fun onReady() {
        showCancelDialog(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value here creates a SumsubLauncher if none was made yet, because lazy only
        // initialises on first access.
        val holder = sdkHolder.value
        holder.launched = true
        holder.sdk?.dismiss()
    }


    override fun onStart() {
        super.onStart()
        // This is set on every start, so leaving by any path other than CheckStateIdle, such as
        // confirming the cancel dialog, reports TRANSACTION_CHECKS_INCOMPLETE; only onResult
        // replaces it before finish.
        setResult(
            RESULT_CODE,
            Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_INCOMPLETE")
        )
        lifecycleScope.launch {
            viewModel.value.startPolling()
        }
    }

    private fun onResult(state: CheckState) {
        // Any other state leaves the activity as it is.
        when (state) {
            is CheckStateIdle -> {
                // The result code is RESULT_CANCELED, so callers must read the
                // TRANSACTION_CHECK_RESULT extra, not the code.
                setResult(RESULT_CODE, Intent().putExtra("TRANSACTION_CHECK_RESULT", "TRANSACTION_CHECKS_PASSED"))
                finish()
            }
            is Verification -> launchSdk(state.sumSubToken)
        }
    }

    // Once the SDK has ended, the polled transaction tells the check's outcome.
    private fun launchSdk(token: SumSubTokenWithEmail) =
        sdkHolder.value.launch(this, token, { runOnUiThread { viewModel.value.startPolling() } }, { runOnUiThread { SwitchAction(this, 1)() } })

    private fun onError(throwable: Throwable) {
        // The dialog cannot be cancelled, so the user must press one of the two buttons. Both
        // buttons use CheckRetryClickListener, told apart by 0 and 1.
        MaterialAlertDialogBuilder(this).setTitle(
            ErrorMessages.getErrorTitle(sessionLazy.value, throwable)).setMessage(
            ErrorMessages.getErrorMessage(sessionLazy.value, throwable))
            .setCancelable(false)
            .setNegativeButton(ErrorMessages.getErrorActionText(sessionLazy.value, throwable), CheckRetryClickListener(this, 0))
            .setPositiveButton(sessionLazy.value.translate("mobsdk.widget_button_retry"), CheckRetryClickListener(this, 1))
            .show()
    }

    /**
     * onReady passes a null token here. Confirming finishes with the incomplete result left by
     * onStart, while declining hands tokenWithEmail to ConfirmClickListener with 0.
     */
    private fun showCancelDialog(tokenWithEmail: SumSubTokenWithEmail?) {
        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(
                sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_title")
            ).setMessage(
                sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_desc")
            ).setPositiveButton(
                sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_confirm")
            ) { _, _ ->
                finish()
            }
            .setNegativeButton(
                sessionLazy.value.translate("mobsdk.sum_sub_cancel_transaction_decline"),
                ConfirmClickListener(0, tokenWithEmail, this)
            ).show()
    }

    companion object {
        const val RESULT_CODE = RESULT_CANCELED
    }
}
