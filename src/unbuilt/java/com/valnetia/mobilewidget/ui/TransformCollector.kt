/*
 * Filters and reshapes flow values inside one FlowCollector whose integer mode, fixed at
 * construction, picks the rule for every emit call. Each branch casts the incoming value to the
 * type its mode expects. It then sends a derived value downstream, sends the value unchanged when
 * a test passes, or sends nothing. A value of the wrong type makes the cast throw
 * ClassCastException inside emit, so each mode must be paired with a matching upstream flow.
 */
package com.valnetia.mobilewidget.ui

import androidx.lifecycle.c0
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.ui.MutableValue
import com.valnetia.mobilewidget.model.local.CardEntry
import com.valnetia.mobilewidget.model.local.EmailInput
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.ui.payments.apmpayout.PaymentDetailsItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or filters each collected value according to [mode] and forwards the result to [downstream].
 */
@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST"])
class TransformCollector(
    @JvmField val downstream: FlowCollector<Any?>, @JvmField val mode: Int
) : FlowCollector<Any?> {

    /**
     * The default mode 7 forwards every TransactionStatus2 except PAYOUT_DETAILS.
     */
    constructor(downstream: FlowCollector<Any?>) : this(downstream, 7)

    override suspend fun emit(value: Any?) {
        // Modes outside 0 to 28, negatives included, reach else. Some modes act alike, for example
        // 5, 6, 15, 16, 27 and 28, or 4, 14 and 19.
        when (mode) {
            // Emits true only for CardEntry or EmailInput, and false for any other ParcelableBase.
            0 -> downstream.emit((value as ParcelableBase).let { it is CardEntry || it is EmailInput })
            // Only plain spaces are removed, so "4111 1111" becomes "41111111" and tabs stay.
            1 -> downstream.emit((value as String).replace(" ", ""))
            // Removes every slash, so "12/25" becomes "1225".
            2 -> downstream.emit((value as String).replace("/", ""))
            // Loading states are dropped outright, and downstream gets no value in their place.
            3 -> value.takeIf { (it as ViewState) !is ViewStateLoading }?.let { downstream.emit(it) }
            4 -> downstream.emit((value as Transaction).transactionStatus)
            5 -> downstream.emit((value as ViewState) is ViewStateLoading)
            6 -> downstream.emit((value as ViewState) is ViewStateLoading)
            7 -> value.takeUnless { (it as TransactionStatus2) == TransactionStatus2.PAYOUT_DETAILS }
                ?.let { downstream.emit(it) }
            8 -> {
                (value as LocalNamedItem).let { item ->
                    downstream.emit(item.currency)
                }
            }
            // A null transaction and a null flowDetails both emit false, so downstream always gets
            // a Boolean.
            9 -> {
                (value as Transaction?)?.let { transaction ->
                    downstream.emit(transaction.flowDetails?.isZeroHash() ?: false)

                } ?: downstream.emit(false)
            }

            10 -> {
                (value as Transaction).let { transaction ->
                    val isVerified = transaction.verification.info.status == "approved"
                    downstream.emit(isVerified)
                }
            }

            // Errors pass through unchanged, and any other value, null included, is dropped.
            11 -> value.takeIf { it is ThrowableError }?.let { downstream.emit(it) }
            12 -> value.takeIf { it is ThrowableError }?.let { downstream.emit(it) }
            // Each payout detail becomes an item whose input starts at the detail's value, or an
            // empty string when that is null. Missing details emit an empty list rather than
            // nothing.
            13 -> {
                (value as Transaction).let { transaction ->
                    val payoutList = transaction.payout.details?.map { payoutResponse ->
                        PaymentDetailsItem(
                            item = payoutResponse,
                            input = MutableValue(payoutResponse.value ?: ""),
                            availableValues = c0(null)
                        )
                    } ?: listOf()
                    downstream.emit(payoutList)
                }
            }

            14 -> downstream.emit((value as Transaction).transactionStatus)
            15 -> downstream.emit((value as ViewState) is ViewStateLoading)
            16 -> downstream.emit((value as ViewState) is ViewStateLoading)
            17 -> value.takeUnless { (it as TransactionStatus2) == TransactionStatus2.PAYOUT_DETAILS }
                ?.let { downstream.emit(it) }

            18 -> {
                downstream.emit((value as Transaction).isPaypal)
            }

            19 -> downstream.emit((value as Transaction).transactionStatus)
            // Empty lists are dropped, so downstream only ever sees non-empty ones.
            20 -> (value as List<*>).takeIf { it.isNotEmpty() }?.let { downstream.emit(it) }
            21 -> value.takeIf { (it as ViewState) !is ViewStateLoading }?.let { downstream.emit(it) }
            // A null transaction emits ONGOING instead of null.
            22 -> downstream.emit((value as Transaction?)?.transactionStatus ?: TransactionStatus2.ONGOING)
            // Joins the string forms of amount and currency with one space.
            23 -> (value as Transaction).payment.money.run { downstream.emit("$amount $currency") }
            24 -> downstream.emit((value as Transaction?)?.payment?.money?.currency ?: "")
            // Emits null when the transaction is null, so downstream must accept a nullable value.
            25 -> downstream.emit((value as Transaction?)?.isError)
            // Converts the amount to hundredths exactly, and toLong truncates toward zero:
            // amount 12.345 gives 1234. A null transaction gives 0.
            26 -> downstream.emit(
                (value as Transaction?)?.let {
                    it.payment.money.amount.toBigDecimal().movePointRight(2).toLong()
                } ?: 0L
            )

            27 -> downstream.emit((value as ViewState) is ViewStateLoading)
            28 -> downstream.emit((value as ViewState) is ViewStateLoading)
            else -> downstream.emit((value as ViewState) is ThrowableError)
        }
    }
}
