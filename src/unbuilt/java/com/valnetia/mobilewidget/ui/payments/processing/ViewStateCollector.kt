/*
 * Updates the payment details view from flow values, setting either its text from an explorer link
 * or its visibility from a processing status. DetailsCollector feeds it, and each branch casts the
 * value, so the value's type must suit the kind. The status path also reads the fragment's view
 * model and waits on its transaction repository before deciding visibility.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.text.method.LinkMovementMethod
import android.view.View
import com.valnetia.mobilewidget.databinding.PaymentDetailsBinding
import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Kind 0 shows the explorer link, any other kind follows the transaction status.
class ViewStateCollector(
    private val fragment: PaymentProcessingFragment,
    private val binding: PaymentDetailsBinding,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-null value that is not a String throws ClassCastException here; null is
                // accepted and passed on as the link.
                val explorerLink = value as String?
                val target = binding.viewDetails
                // Without this movement method, links inside the text would not respond to taps.
                target.movementMethod = LinkMovementMethod.getInstance()
                target.text = com.google.firebase.messaging.d.G(
                    fragment.requireContext(),
                    fragment.stringsModel.translate("mobsdk.transaction_view_details"),
                    fragment.stringsModel.translate("mobsdk.transaction_view_details_link"),
                    androidx.camera.camera2.adapter.f0(18, fragment, explorerLink),
                    4
                )
            }
            else -> {
                // A null value, or one that is not a ProcessingStatus, throws ClassCastException
                // here.
                val status = value as ProcessingStatus
                updateVisibility(status)
            }
        }
    }

    suspend fun updateVisibility(status: ProcessingStatus) {
        // Runs before any early return, so the status is bound even when the details view ends up
        // hidden.
        fragment.bindTransactionStatus(binding, status)
        // The details view shows only if three checks pass in turn: the status is SUCCESS,
        // successFlow is true, and the payout currency is not eusd.
        if (status != ProcessingStatus.SUCCESS) {
            binding.viewDetails.visibility = View.GONE
            return
        }

        val viewModel = fragment.viewModel
        if (!viewModel.successFlow.value) {
            binding.viewDetails.visibility = View.GONE
            return
        }

        // Suspends until the repository yields its first value; the cast fails if that value is
        // not a Transaction.
        val transaction = viewModel.transactionRepo.first() as Transaction
        val currencyCode = transaction.payout.currency.code
            .lowercase()
            .trim()
        // Trimming and lowercasing first means " EUSD " becomes "eusd" and hides the view, while
        // "USD" becomes "usd" and leaves it visible.
        val isEusd = currencyCode == "eusd"
        binding.viewDetails.visibility = if (isEusd) View.GONE else View.VISIBLE
    }
}
