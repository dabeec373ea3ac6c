/*
 * Fills a view-state flow for the check screen by running a use case after the loading emit.
 * Variant 0 sends the invoice id of the repository transaction to the code use case, while other
 * variants call the auth use case without one.
 */
package com.valnetia.mobilewidget.ui.check

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.UseCaseBlock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class VerificationResultFlow(
  private val variant: Int,
  private val viewModel: CheckViewModel,
) {
  // Emits a loading state first, then the view state mapped from the use case result.
  suspend fun FlowCollector<ViewState>.invoke(trigger: Unit) {
    when (variant) {
      0 -> {
        emit(ViewStateLoading)
        // Suspends until the repository holds a non-null transaction, then uses only the first
        // one.
        val invoiceId = viewModel.repository.transaction
            .filterNotNull()
            .first()
            .invoiceId
        val codeUseCase = viewModel.codeUseCase
        val result = codeUseCase.s(UseCaseBlock(codeUseCase, invoiceId, null, 13))
        emit(r.b(result))
      }
      else -> {
        emit(ViewStateLoading)
        val authUseCase = viewModel.authUseCase
        emit(r.b(authUseCase.s(UseCaseBlock(authUseCase, null, 2))))
      }
    }
  }
}
