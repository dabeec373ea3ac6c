/*
 * Runs one collector chosen by kind. Each branch collects one of the view model's flows into a
 * ProcessingEventCollector whose index is kind minus one for kinds 1 to 4, and 4 for any other
 * kind. The fragment starts kinds 2 to 5.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import kotlinx.coroutines.flow.filterNotNull

/**
 * kind selects which flow to collect; 1 to 4 have their own branches and any other value collects
 * the Worldpay payments.
 */
class PaymentProcessingLambda(
  private val kind: Int,
  private val fragment: PaymentProcessingFragment2,
) {
  suspend fun invoke(): Any =
    when (kind) {
      1 -> {
        val vm = fragment.viewModel
        vm.initialStatus.collect(ProcessingEventCollector(fragment, 0))
      }
      2 -> {
        val vm = fragment.viewModel
        // filterNotNull skips null values, so the collector gets only posted requests; kind 1
        // collects initialStatus without this filter.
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
      else -> {
        val vm = fragment.viewModel
        vm.cardFrameRequests.filterNotNull().collect(ProcessingEventCollector(fragment, 4))
      }
    }
}
