package com.valnetia.mobilewidget.ui.quote

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.api.ApiException
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.databinding.QuoteBinding
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.PaymentMethods
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.check.DismissClickListener

/**
 * Coroutine body launched by the quote screen. (The kinds that nothing in the build launches stand
 * in the file of the same path under src/unbuilt.)
 *
 * Parameters:
 * - kind = 0 → collects quoteViewModel.uiStateFlow into the binding
 * - kind = 1 → collects quoteViewModel.balanceState into the binding
 * - kind = 2 → fetches the quote, then shows an error dialog or moves on to the payment methods step
 * - other    → collects quoteViewModel.quoteFlow into the binding
 */
class QuoteUiCollector(private val kind: Int, private val fragment: AbstractQuoteFragment, private val binding: QuoteBinding) {
    suspend operator fun invoke() {
        when (kind) {
            2 -> {
                val summaryRow = binding.summaryRow
                val submitButton = binding.submitButton
                // The button shows loading and the summary row stops taking taps for as long as
                // the quote request runs.
                submitButton.setLoading(true)
                summaryRow.isClickable = false
                val result = fragment.quoteViewModel.fetchQuote()
                // Both are restored before the result is checked, so the error and success paths
                // both leave the screen usable.
                summaryRow.isClickable = true
                submitButton.setLoading(false)
                when {
                    result is ErrorResult -> {
                        val exception = result.throwable
                        val context = fragment.getContext()
                        // A detached fragment has no context; the error is then dropped without a
                        // dialog.
                        if (context != null) {
                            // A not-found error gets its own dialog instead of the generic one.
                            if (exception is ApiException.Server.NotFound) {
                                fragment.showNotFoundDialog(exception)
                            } else {
                                var errorMessage = exception.message
                                // A blank message counts as missing, so the dialog falls back to
                                // the general error text.
                                if (errorMessage.isNullOrBlank()) errorMessage = null
                                val labels = fragment.deferredHelper.value as LocalizedStrings
                                MaterialAlertDialogBuilder(context)
                                    .setTitle(labels.translate("mobsdk.widget_error_title"))
                                    .setMessage(errorMessage ?: labels.translate("mobsdk.widget_general_error_message"))
                                    .setPositiveButton(labels.translate("mobsdk.widget_button_ok"), DismissClickListener(4))
                                    .show()
                            }
                        }
                    }
                    else -> {
                        // Requires the host activity to be MobileWidgetMainActivity; any other
                        // host throws ClassCastException here.
                        val act = fragment.hostActivity.value as MobileWidgetMainActivity
                        act.supportFragmentManager.popBackStack()
                        act.navigateToStep(PaymentMethods)
                    }
                }
            }
        }

    }
}
