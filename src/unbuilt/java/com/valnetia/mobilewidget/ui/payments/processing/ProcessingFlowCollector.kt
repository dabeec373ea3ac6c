/*
 * Handles kinds 0 to 4 for sources that yield payment outcomes. Successful outcomes are recorded
 * in the view model and posted to the matching event stream. Failures become error states on
 * sellFlowLiveData, either mapped by ProcessingViewModel2.mapError or chosen by payment method.
 * Kind 4 ignores the value and ends the flow, and a kind outside 0 to 4 matches no branch, so its
 * values are dropped.
 */
package com.valnetia.mobilewidget.ui.payments.processing

// Kinds 0 to 4 of ProcessingFlowCollector (src/main/java), as they stand in the first commit: they collect the
// first commit's view-model pipeline (e-mail, Binance, success, processing and error events), which is not built.

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.Outcome
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFlowCollector<T>(
    private val viewModel: ProcessingViewModel2,
    private val kind: Int
) : FlowCollector<T> {
    /**
     * The Outcome casts check only the outer type, because generic arguments are erased. A payload
     * of the wrong type fails later, when event.value is used as that type.
     */
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                when (val event = value as Outcome<Transaction>) {
                    is ValueResult -> viewModel.emailEvents.post(event.value)
                    is ErrorResult -> viewModel.sellFlowLiveData.postValue(ProcessingViewModel2.mapError(event.throwable))
                }
            }
            1 -> {
                when (val event = value as Outcome<BasicPayment>) {
                    is ValueResult -> {
                        // Both ids are stored before the event is posted, so anything reacting to
                        // binanceEvents can already read them. The invoice id is written through
                        // stringCache with the first entry of delegatedProperties.
                        viewModel.activeInvoiceId = event.value.paymentId
                        viewModel.stringCache.setValue(event.value.invoiceId, ProcessingViewModel2.delegatedProperties[0])
                        viewModel.binanceEvents.post(event.value)
                    }

                    is ErrorResult -> viewModel.sellFlowLiveData.postValue(
                        ProcessingViewModel2.mapError(event.throwable)
                    )
                }
            }
            2 -> {
                // The payment method travels with the outcome only to pick the error message key
                // when retry is off.
                val (event, paymentMethod) = value as Pair<Outcome<BasicPayment>, PaymentMethodType>
                when (event) {
                    is ValueResult -> {
                        viewModel.activeInvoiceId = event.value.paymentId
                        viewModel.stringCache.setValue(event.value.invoiceId, ProcessingViewModel2.delegatedProperties[0])
                        viewModel.successEvents.post(event.value)
                    }

                    is ErrorResult -> {
                        // When retryFlow's state is true, the throwable is mapped as in the other
                        // kinds; otherwise a fixed key is chosen by payment method.
                        if (viewModel.retryFlow.state.value) {
                            viewModel.sellFlowLiveData.postValue(
                                ProcessingViewModel2.mapError(
                                    event.throwable
                                )
                            )
                        } else {
                            viewModel.sellFlowLiveData.postValue(
                                PaymentError(
                                    when (paymentMethod) {
                                        PaymentMethodType.GooglePayCard -> "mobsdk.transaction_processing_gpay_card_error"
                                        PaymentMethodType.Card -> "mobsdk.transaction_processing_card_error"
                                    }
                                )
                            )
                        }
                    }
                }
            }
            3 -> {
                when (val event = value as Outcome<WorldPayPayment>) {
                    is ValueResult -> {
                        // Same bookkeeping as kinds 1 and 2, but for WorldPay payments, which are
                        // posted to processingEvents.
                        viewModel.activeInvoiceId = event.value.paymentId
                        viewModel.stringCache.setValue(event.value.invoiceId, ProcessingViewModel2.delegatedProperties[0])
                        viewModel.processingEvents.post(event.value)
                    }

                    is ErrorResult -> viewModel.sellFlowLiveData.postValue(ProcessingViewModel2.mapError(event.throwable))
                }
            }
            4 -> {
                // Any value signals the end. The scope is cancelled first, and the non-suspending
                // postValue still delivers SignalItem.
                viewModel.viewModelScope.cancel()
                viewModel.sellFlowLiveData.postValue(SignalItem)
            }
        }
    }
}
