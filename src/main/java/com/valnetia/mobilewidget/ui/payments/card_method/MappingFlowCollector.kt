/*
 * Wraps a downstream FlowCollector and turns each incoming value into a filtered or derived value
 * chosen by the integer mode fixed at construction. Each emit call casts the value to the type its
 * mode expects (Transaction, Request2, ViewState, ProcessingState, Boolean or TransactionStatus2),
 * so a value of another type throws ClassCastException instead of being skipped. Some modes map
 * every value to one output, such as a flag, slug or Pair. Others act as filters that call
 * downstream.emit only when a condition holds and otherwise emit nothing. Any mode outside 0 to 28
 * falls through to emitting the transaction's rejectMessage.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingPhase
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingState
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingStep
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mode is never reassigned, so one instance applies the same transform to every value of the
 * flow it collects.
 */
internal class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    // Uses mode 7, which drops transactions in the PAYMENT_DETAILS status
    constructor(downstream: FlowCollector<Any?>) : this(downstream, 7) {
        TransactionStatus2.SUCCESS
    }

    /**
     * Suspends until the downstream collector has handled the output; filter modes return without
     * emitting, so downstream can see fewer values than arrive here.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 0, 1, 10 and 13 all emit true only when the value is a ViewStateLoading; any
            // other value, null included, gives false.
            0 ->
                downstream.emit(value is com.valnetia.mobilewidget.core.ViewStateLoading)
            1 ->
                downstream.emit(value is com.valnetia.mobilewidget.core.ViewStateLoading)
            // Drops PAYOUT_DETAILS and passes every other status unchanged; a null value fails the
            // cast.
            2 -> if ((value as TransactionStatus2) != TransactionStatus2.PAYOUT_DETAILS) {
                downstream.emit(value)
            }
            // True for any non-null value of any type.
            3 ->
                downstream.emit(value != null)
            4 -> {
                val transaction = value as Transaction?

                downstream.emit(transaction?.payment?.service?.slug)
            }
            5 -> {
                val transaction = value as Transaction?

                downstream.emit(
                    transaction?.autoRejectSeconds?.let { seconds ->
                        val hours = seconds / 3600
                        // Seconds left over below a full minute are discarded: 3725 gives hours 1
                        // and minutes 2, so the result is "1h 2m".
                        val minutes = (seconds % 3600) / 60
                        val hPart = if (hours > 0) "${hours}h" else ""
                        val mPart = if (minutes > 0) "${minutes}m" else ""
                        val diff = "$hPart $mPart"
                        // When both parts are empty, as for 59 seconds, diff is a single space,
                        // ifBlank turns it into null and the elvis yields "<1m"; a null
                        // transaction or null autoRejectSeconds emits null.
                        diff.ifBlank { null } ?: "<1m"
                    },
                )
            }
            6 -> {
                val transaction = value as Transaction?

                downstream.emit(transaction?.payment?.sellPayoutDetails)
            }
            7 -> if ((value as Transaction).transactionStatus != TransactionStatus2.PAYMENT_DETAILS) {
                downstream.emit(value)
            }
            // The slug is lowercased before the substring test, so the match ignores case.
            8 ->
                downstream.emit(
                    (value as Transaction).payment.service.slug
                        .lowercase()
                        .contains("swift-bank-transfer"),
                )
            9 ->
                downstream.emit((value as Transaction ).bankDetails)
            10 ->
                downstream.emit(value is com.valnetia.mobilewidget.core.ViewStateLoading)
            // Modes 11, 14 and 24 pass only true values downstream and drop false ones; a null
            // value fails the cast.
            11 -> if (value as Boolean) {
                downstream.emit(value)
            }
            12 -> {
                val t = value as Transaction
                // False for the statuses at enum positions 9 and 10
                val ordinal = t.transactionStatus.ordinal

                downstream.emit(ordinal != 9 && ordinal != 10)
            }
            13 ->
                downstream.emit(value is com.valnetia.mobilewidget.core.ViewStateLoading)
            14 -> if (value as Boolean) {
                downstream.emit(value)
            }
            15 ->
                downstream.emit((value as Request2).flowType == OperationType.SELL_CRYPTO)
            16 -> {
                val state = value as com.valnetia.mobilewidget.core.ViewState

                // Modes 16 and 17 pair the loading flag with the error's throwable, which is null
                // for any state that is not a ThrowableError.
                downstream.emit(
                    Pair(
                        state is com.valnetia.mobilewidget.core.ViewStateLoading,
                        (state as? com.valnetia.mobilewidget.core.ThrowableError)?.throwable,
                    ),
                )
            }
            17 -> {
                val state = value as com.valnetia.mobilewidget.core.ViewState

                downstream.emit(
                    Pair(
                        state is com.valnetia.mobilewidget.core.ViewStateLoading,
                        (state as? com.valnetia.mobilewidget.core.ThrowableError)?.throwable,
                    ),
                )
            }
            18 -> {
                val request = value as Request2

                downstream.emit(request.requestId)
            }
            19 ->
                downstream.emit((value as Request2).isSellCrypto())
            20 -> {
                val transaction = value as Transaction

                // True only in VERIFICATION with a pending verification whose first extra field
                // has a null or blank coolOffTime and a non-null id; with no fields, the id check
                // makes it false.
                downstream.emit(
                    transaction.transactionStatus == TransactionStatus2.VERIFICATION
                        && transaction.verification.isPending()
                        && transaction.verification.extra
                            ?.fields
                            ?.firstOrNull()
                            ?.coolOffTime
                            .isNullOrBlank()
                        && transaction.verification.extra?.fields?.firstOrNull()?.id != null,
                )
            }
            21 -> {
                val state = value as ProcessingState

                // States are compared by equality, so every state other than the three listed
                // steps becomes PAYMENT_PROCESSING.
                downstream.emit(
                    when (state) {
                        ProcessingStep.stepTwo -> ProcessingPhase.PAYMENT_PENDING
                        ProcessingStep.stepFour -> ProcessingPhase.PAYOUT_WAITING
                        ProcessingStep.stepThree -> ProcessingPhase.PAYMENT_REVIEW
                        else -> ProcessingPhase.PAYMENT_PROCESSING
                    },
                )
            }
            22 -> {
                val ok = value as Transaction

                /**
                 * Passes the transaction on only when it is not in verification
                 * or when its verification is pending.
                 */
                if (ok.transactionStatus != TransactionStatus2.VERIFICATION ||
                    ok.verification.isPending()
                ) {
                    downstream.emit(value)
                }
            }
            23 ->
                downstream.emit(
                    (value as Transaction).payment.fallbackAvailable,
                )
            24 -> if (value as Boolean) {
                downstream.emit(value)
            }
            25 -> {
                val transaction = value as Transaction

                // True for exactly the transactions that mode 22 drops: in VERIFICATION with a
                // verification that is not pending.
                downstream.emit(
                    transaction.transactionStatus == TransactionStatus2.VERIFICATION &&
                        !transaction.verification.isPending(),
                )
            }
            // The currency code is lowercased and trimmed before the comparison, so " EUSD " also
            // gives true.
            26 ->
                downstream.emit(
                    (value as Transaction).payout.amount.currency.lowercase().trim() == "eusd",
                )
            // Missing binanceDetails counts as false rather than null.
            27 ->
                downstream.emit(
                    (value as Transaction).payout.binanceDetails?.isInternal ?: false,
                )
            // Emits null when binanceDetails is absent.
            28 ->
                downstream.emit((value as Transaction).payout.binanceDetails?.id)
            else ->
                downstream.emit((value as Transaction ).rejectMessage)
        }
    }
}
