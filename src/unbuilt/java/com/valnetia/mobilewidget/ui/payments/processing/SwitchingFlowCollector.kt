/*
 * Transforms or filters values from one upstream flow inside a single emit method, with the
 * integer mode fixed at construction choosing the branch. Each emit casts the value to the type
 * its branch expects. It then emits one derived value, passes the value through unchanged, or
 * emits nothing. No state is held besides downstream and mode, so each upstream value produces at
 * most one downstream emission, in arrival order.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.ConfirmDetails
import com.valnetia.mobilewidget.model.local.LocalTransaction
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Request
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionStatus
import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel
import kotlinx.coroutines.flow.FlowCollector

// Maps or filters each incoming value before handing it to [downstream]; [mode] selects the transformation.
class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * The view model argument is not used; it only selects mode 17.
     */
    constructor(downstream: FlowCollector<Any?>, viewModel: FiatCurrencyPickerViewModel) : this(downstream, 17)

    /**
     * Defaults to mode 23, the branch that drops transactions in PAYMENT_DETAILS status.
     */
    constructor(downstream: FlowCollector<Any?>) : this(downstream, 23)

    /**
     * Casts are unchecked, so a value whose type does not match the branch's expected type throws
     * ClassCastException inside the collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A transaction without flowDetails emits null rather than false.
                downstream.emit((value as Transaction).flowDetails?.isZeroHash())
            }
            1 -> {
                downstream.emit((value as Transaction).toLocalTransaction().invoiceId)
            }
            2 -> {
                // Modes 2, 15, 23, 25 and 28 are filters: a value failing the check produces no
                // emission at all.
                if ((value as Transaction).flowDetails != null) downstream.emit(value)
            }
            3 -> {
                downstream.emit(value is ViewStateLoading)
            }
            4 -> {
                // A null quote yields an empty list, so downstream always receives a list here.
                val (quote, paymentMethod) = value as Pair<Quote?, String?>
                downstream.emit(quote?.paymentMethodErrors?.filter { it.paymentMethod == paymentMethod } ?: emptyList())
            }
            5 -> {
                downstream.emit((value as List<AddressValidation>).isNotEmpty())
            }
            6 -> {
                downstream.emit(value is ViewStateLoading)
            }
            7 -> {
                downstream.emit((value as Quote?) != null)
            }
            8 -> {
                // True only for two or more items; an empty or single-item list gives false.
                downstream.emit((value as List<*>).size > 1)
            }
            9 -> {
                downstream.emit((value as Request).isSellCrypto())
            }
            10 -> {
                // Negative input clamps to zero, for example -3 becomes 0f while 2.5 stays 2.5f;
                // NaN also becomes 0f because NaN > 0f is false.
                val only = (value as Number).toFloat()
                val zeroOr = if (only > 0f) only else 0f
                downstream.emit(zeroOr)
            }
            11 -> {
                downstream.emit((value as PaymentMethod?)?.paymentMethod)
            }
            12 -> {
                downstream.emit((value as Request).isSellCrypto())
            }
            13 -> {
                // Modes 13 and 14 ignore the value and emit a constant once per upstream item.
                downstream.emit(QuoteDirection.FROM)
            }
            14 -> {
                downstream.emit(QuoteDirection.TO)
            }
            15 -> {
                if ((value as List<AddressValidation>).isNotEmpty()) downstream.emit(value)
            }
            16 -> {
                downstream.emit((value as Request).flowType)
            }
            17 -> {
                val list = value as List<Nothing>
                // Both filterByPopular results are concatenated, with the true-flag result placed
                // first.
                downstream.emit(FiatCurrencyPickerViewModel.filterByPopular(list, true) + FiatCurrencyPickerViewModel.filterByPopular(list, false))
            }
            18 -> {
                downstream.emit((value as Request).flowType)
            }
            19 -> {
                downstream.emit((value as ParcelableBase) is ConfirmDetails)
            }
            20 -> {
                downstream.emit(value is ViewStateLoading)
            }
            21 -> {
                downstream.emit(value is ViewStateLoading)
            }
            22 -> {
                downstream.emit((value as TrustlyBankSession?) != null)
            }
            23 -> {
                if ((value as Transaction).transactionStatus != TransactionStatus.PAYMENT_DETAILS) downstream.emit(value)
            }
            24 -> {
                downstream.emit(value is ViewStateLoading)
            }
            25 -> {
                // Uses the opposite test from the loading-flag modes, forwarding every value that
                // is not ViewStateLoading.
                if (value !is ViewStateLoading) downstream.emit(value)
            }
            26 -> {
                downstream.emit((value as Transaction).invoiceId)
            }
            27 -> {
                downstream.emit((value as Request).flowType == OperationType.SELL_CRYPTO)
            }
            28 -> {
                // Uses an is-check, so values of other types are dropped rather than throwing.
                if (value is LocalTransaction) downstream.emit(value)
            }
            else -> {
                // Any mode outside 0 to 28, including negative ones, falls through to this loading
                // check.
                downstream.emit(value is ViewStateLoading)
            }
        }
    }
}
