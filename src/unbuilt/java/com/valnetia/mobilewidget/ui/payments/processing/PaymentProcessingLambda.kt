package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * kind selects which flow to collect; 0 to 7 have their own branches and any other value falls
 * through to the email branch.
 */
class PaymentProcessingLambda(
  private val kind: Int,
  private val fragment: PaymentProcessingFragment2,
) {
  suspend fun invoke(): Any =
    when (kind) {
      0 -> {
        val vm = fragment.viewModel
        // Suspends until the first true value; false requests are skipped, and collection stops
        // after that one.
        vm.sumSubDismissRequests.filter { it }.first()
        // Close the SumSub screen once the view model asks for it, then start watching the initial status
        val sumSubManager = fragment.sumSubHelper
        // The flag is set even when sdk is null and there is nothing to dismiss.
        sumSubManager.dismissed = true
        sumSubManager.sdk?.dismiss()
        fragment.lifecycleScope.launch { PaymentProcessingLambda(1, fragment).invoke() }
        Unit
      }
      1 -> {
        val vm = fragment.viewModel
        vm.initialStatus.collect(ProcessingEventCollector(fragment, 0))
      }
      2 -> {
        val vm = fragment.viewModel
        vm.googlePayRequests.filterNotNull().collect(ProcessingEventCollector(fragment, 1))
      }
      3 -> {
        val vm = fragment.viewModel
        vm.cardPaymentRequests.filterNotNull().collect(ProcessingEventCollector(fragment, 2))
      }
      4 -> {
        val vm = fragment.viewModel
        vm.payinRequests.filterNotNull().collect(ProcessingEventCollector(fragment, 3))
      }
      5 -> {
        val vm = fragment.viewModel
        vm.cardFrameRequests.filterNotNull().collect(ProcessingEventCollector(fragment, 4))
      }
      6 -> {
        val vm = fragment.viewModel
        vm.sumSubResults.collect(ProcessingEventCollector(fragment, 5))
      }
      7 -> {
        val vm = fragment.viewModel
        // Equal statuses in a row are handled once.
        vm.invoiceStatus.filterNotNull().distinctUntilChanged().collect(ProcessingEventCollector(fragment, 6))
      }
      else -> {
        val vm = fragment.viewModel
        // distinctUntilChanged runs before the null filter, so a null in between lets a repeat
        // through: A, null, A delivers A twice.
        vm.emailRequests.distinctUntilChanged().filter { it != null }.collect(ProcessingEventCollector(fragment, 7))
      }
    }
}
