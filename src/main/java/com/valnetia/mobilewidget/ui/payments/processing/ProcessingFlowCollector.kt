/*
 * Turns each emission from the processing view model's sources into UI state on sellFlowLiveData,
 * with kind choosing the handling. Kind 5 reads transactions. It records an explorer URL in
 * isLoadingState and forwards the transaction status to stateLiveData, and the status branch then
 * maps those values to processing steps or an end state. Kind 6 forwards successful outcomes to
 * sellEvents. The status branch cancels viewModelScope on its end states, and kinds 5 and 6 do the
 * same when they fall back to idle, which stops collection in that scope.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A single collector serves every source, and kind picks how emit casts value. kind must match the
 * flow being collected, or the cast throws ClassCastException. Kinds above 6 all take the status
 * branch. (Kinds 0 to 4 stand in the file of the same path under src/unbuilt.)
 */
internal class ProcessingFlowCollector<T>(
    private val viewModel: ProcessingViewModel2,
    private val kind: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            5 -> {
                // A null transaction is allowed here; it skips both payment checks and ends in the
                // idle branch below.
                val event = value as Transaction?
                if (event?.payment?.isError == true) {
                    viewModel.sellFlowLiveData.postValue(PaymentError("mobsdk.transaction_processing_card_error"))
                    // The error is posted without cancelling the scope. Returning keeps the same
                    // event from also being handled as pending or finished.
                    return
                }
                if (event?.payment?.status == "pending") {
                    viewModel.sellFlowLiveData.postValue(ProcessingStep.stepTwo)
                } else {
                    if (event != null) {
                        // The first non-null of the payout, payment and sell-crypto explorer URLs
                        // is stored before the status is posted, so a later SUCCESS in the status
                        // branch can read it. If all three are null, the success state gets null.
                        viewModel.isLoadingState.value =
                            event.payout.explorerUrl
                                ?: event.payment.explorerUrl
                                ?: event.payment.sellDetails?.crypto?.explorerUrl
                        viewModel.stateLiveData.postValue(event.transactionStatus)
                    } else {
                        viewModel.sellFlowLiveData.postValue(ProcessingIdle.instance)
                        viewModel.viewModelScope.cancel()
                    }
                }
            }

            6 -> {
                // The cast checks only for Outcome. A ValueResult is handed to sellEvents, while
                // an ErrorResult ends the flow as idle and cancels the scope.
                when (val event = value as Outcome) {
                    is ValueResult -> viewModel.sellEvents.send(event.value)
                    is ErrorResult -> {
                        viewModel.sellFlowLiveData.postValue(ProcessingIdle.instance)
                        viewModel.viewModelScope.cancel()
                    }
                }
            }
            else -> {
                // A null status matches no enum branch and falls to else, giving stepOne, the same
                // as any status not listed.
                val state = when (value as TransactionStatus2?) {
                    TransactionStatus2.REJECTED -> PaymentError()

                    TransactionStatus2.PAYMENT_REVIEW ->
                        ProcessingStep.stepThree


                    TransactionStatus2.PAYOUT_WAITING ->
                        ProcessingStep.stepFour


                    TransactionStatus2.PAYMENT_ERROR -> SignalItem

                    TransactionStatus2.CANCELLED -> {
                        ProcessingIdle.instance
                    }

                    TransactionStatus2.SUCCESS -> {
                        // Reads the explorer URL that kind 5 stored; the cast throws if
                        // isLoadingState holds a value that is not a String.
                        SuccessState(viewModel.isLoadingState.value as String?)
                    }


                    else -> {
                        ProcessingStep.stepOne
                    }
                }

                if (state is ProcessingIdle || state is SignalItem || state is PaymentError || state is SuccessState) {
                    // Cancelling first does not lose the post below: cancellation only takes
                    // effect at the next suspension point, and postValue does not suspend.
                    viewModel.viewModelScope.cancel()
                }

                viewModel.sellFlowLiveData.postValue(state)
            }
        }
    }
}
