/*
 * Callback over the fragment. Case 0 returns the parent fragment, or else the activity, as a
 * CloseWidgetListener, and throws ClassCastException if it does not implement it. Any other case
 * posts Unit to the view model's closeEvents and returns Unit.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.CloseWidgetListener

class ProcessingCallback(
  private val fragment: PaymentProcessingFragment2,
  private val caseId: Int,
) : (() -> Any) {
  override fun invoke(): Any =
    when (caseId) {
      0 -> {
        val parent: Any? = fragment.parentFragment ?: fragment.activity
        parent as? CloseWidgetListener
          ?: throw ClassCastException("$parent must implement ${CloseWidgetListener::class}")
      }
      1 -> {
        val liveData = fragment.viewModel.closeEvents
        liveData.postValue(Unit)
        Unit
      }
      else -> {
        val liveData = fragment.viewModel.closeEvents
        liveData.postValue(Unit)
        Unit
      }
    }
}
