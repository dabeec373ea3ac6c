package com.valnetia.mobilewidget.ui.payments.bridgerpay

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ViewStateLoading
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitPaymentStatus(
    viewModel: BridgerPayViewModel,
    isRefresh: Boolean
) {
    // Loading is emitted before the use case suspends, so collectors show progress meanwhile.
    emit(ViewStateLoading)
    val result = if (!isRefresh) {
        viewModel.paymentStatusUseCase(false)
    } else {
        viewModel.paymentStatusWithDetailsUseCase(false)
    }
    emit(r.b(result))
}
