/*
 * Holds the coroutine bodies the processing fragment launches, chosen by kind. Kind 6 feeds SumSub
 * results to the event collector, and kind 0 waits for a dismiss request and then closes the
 * SumSub screen. Kind 7 watches invoice status, and any other kind watches e-mail requests. Each
 * collecting branch passes its own kind to ProcessingEventCollector, so the pairing of the two
 * kinds decides what happens to every value.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The rest of PaymentProcessingLambda (src/main/java): the identity-check (SumSub) branches, over the
// absent SumSubManager members and view-model flows.
class PaymentProcessingLambda(private val kind: Int, private val fragment: PaymentProcessingFragment2) {
  suspend fun invoke(): Any =
    when (kind) {
      6 -> {
        val vm = fragment.viewModel
        vm.sumSubResults.collect(ProcessingEventCollector(fragment, 5))
      }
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
        // Launched rather than called, so this branch returns Unit at once while kind 1 keeps
        // running in the fragment's scope.
        fragment.lifecycleScope.launch { PaymentProcessingLambda(1, fragment).invoke() }
        Unit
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
