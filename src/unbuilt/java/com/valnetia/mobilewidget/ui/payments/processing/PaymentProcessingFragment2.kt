/*
 * Covers the SumSub side of the processing screen and its error hand-off. A cancel dialog either
 * closes the widget or relaunches SumSub. An error path builds a localization key from the
 * server's error code. Coroutines react to SumSub results, invoice status and e-mail requests.
 * Those coroutines run PaymentProcessingLambda by kind, and it passes each value on to
 * ProcessingEventCollector.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.SumSubManager
import com.valnetia.mobilewidget.model.local.PaymentError
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.ui.WidgetNavigator
import kotlinx.coroutines.launch
import java.util.Locale

// The rest of PaymentProcessingFragment2 (src/main/java): the identity-check (SumSub) parts, the
// waiting-confirmation binding and the error hand-off, over the absent SumSubManager, ProcessingBindingLambda,
// WidgetNavigator and model.local.PaymentError.
class PaymentProcessingFragment2 {
    /**
     * Kind 6 collects the view model's SumSub results, and each event either navigates the host or
     * shows a result.
     */
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(6, this@PaymentProcessingFragment2).invoke() }
  /**
   * The collectors reach SumSub through this same instance, both to relaunch it and to set its
   * dismissed flag.
   */
  val sumSubHelper: SumSubManager =
      com.google.firebase.firestore.pipeline.N.e().sumSubManager()

  /**
   * Lazy, so the host check and its possible ClassCastException happen on first access, not at
   * construction.
   */
  val closeListener: Any by lazy(ProcessingCallback(this, 0))

  fun showCancelDialog(result: SumSubTokenWithEmail) {
    // requireContext throws IllegalStateException when the fragment is not attached, so the dialog
    // can only be built while it is.
    val builder = MaterialAlertDialogBuilder(requireContext())
    // Not cancelable, so the user must choose: confirm closes the widget, and decline relaunches
    // SumSub with the same token.
    builder.setCancelable(false)

    val cancelTitle = localizer.translate("mobsdk.sum_sub_cancel_transaction_title")
    builder.setTitle(cancelTitle)

    val cancelMessage = localizer.translate("mobsdk.sum_sub_cancel_transaction_desc")
    builder.setMessage(cancelMessage)

    val confirmText =
      localizer.translate("mobsdk.sum_sub_cancel_transaction_confirm")
    builder.setPositiveButton(confirmText) { _, _ ->
      viewModel.closeEvents.postValue(Unit)
    }

    val declineText = localizer.translate("mobsdk.sum_sub_cancel_transaction_decline")
    builder.setNegativeButton(declineText) { _, _ ->
      sumSubHelper.launch(requireActivity(), result)
    }
    builder.show()
  }

  // Hands the failure to the host, with a localization key built from the server's error code when there is one
  suspend fun showPaymentError(message: String) {
    // Suspends until the transaction status is loaded. The returned value is the error code, which
    // may be null.
    val errorCode = viewModel.loadTransactionStatus()
    // The code is trimmed and lowercased with Locale.ROOT so the key doesn't vary with device
    // locale. " E_42 " gives mobsdk.payment_status_error_code_e_42, and a null code gives a null
    // key.
    val errorKey = errorCode?.let { "mobsdk.payment_status_error_code_" + it.trim().lowercase(Locale.ROOT) }
    // Throws if listener is null or doesn't also implement WidgetNavigator.
    val navigator = listener as WidgetNavigator
    navigator.showError(PaymentError(message, errorKey, true))
  }

    /**
     * The flag is read once here, so the binding is set up only if confirmation is already pending
     * at this point. A later change to true is not picked up by this check.
     */
    if (viewModel.isWaitingConfirmation.value) {
      com.google.firebase.messaging.d.I(this) {
        ProcessingBindingLambda(this@PaymentProcessingFragment2, binding, 0).invoke()
      }
    }

    /**
     * Kind 7 watches invoice status and kind 8 watches e-mail requests. Both run in
     * lifecycleScope, so they end with the fragment's lifecycle.
     */
    lifecycleScope.launch { PaymentProcessingLambda(7, this@PaymentProcessingFragment2).invoke() }
    lifecycleScope.launch { PaymentProcessingLambda(8, this@PaymentProcessingFragment2).invoke() }
}
