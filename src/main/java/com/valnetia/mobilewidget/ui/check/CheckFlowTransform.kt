package com.valnetia.mobilewidget.ui.check

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuViewModel
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel
import com.valnetia.mobilewidget.usecase.FetchTransactionHistoryAction
import kotlinx.coroutines.flow.flow

/**
 * This is a cold flow, so every collector runs the request again. Loading is emitted before any
 * suspension so the UI can show it at once.
 */
fun TransactionHistoryViewModel.transactionHistoryFlow() = flow {
    emit(ViewStateLoading.INSTANCE)
    val response = useCase.execute { FetchTransactionHistoryAction(useCase, transactionsState.value as Int)() }
    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}

// Emits the raw result without a loading state.
fun ValnetiaMenuViewModel.sessionFlow() = flow {
    val response = useCase.execute { SessionActionContinuation(3, useCase)() }
    emit(response)
}

fun TrustlyBanksViewModel.banksFlow() = flow {
    emit(ViewStateLoading.INSTANCE)
    val response = checkUseCase.execute { SessionActionContinuation(0, checkUseCase)() }
    emit(if (response is ValueResult) ValueSuccess(response.value) else ThrowableError((response as ErrorResult).throwable))
}
