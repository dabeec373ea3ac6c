/*
 * Returns an instance picked by kind, where each branch is a cast of target or of something
 * reached through it. Odd kinds from 1 to 27 cast target directly. Even kinds from 2 to 28 expect
 * target to be another ReturnFieldLambda and cast that one's target, so
 * ReturnFieldLambda(ReturnFieldLambda(f, 1), 2) returns f. Kind 0 reads a field of target before
 * casting, and any kind above 28 or below 0 casts to QuoteAltOwner.
 */
package com.valnetia.mobilewidget.ui.emailinput

import kotlin.jvm.internal.Lambda

// Hands out the owner instances that the fragments' viewModels() delegates resolve against.
class ReturnFieldLambda(
    private val target: Any?,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every branch casts to a non-null type, so a null target, or a nested target that is null,
     * throws instead of returning null. A target of the wrong type throws ClassCastException. The
     * Lambda base is given arity 0 to match this no-argument invoke.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 is the only branch that goes through a field of target, rather than target itself
        // or a nested ReturnFieldLambda.
        0 -> (target as androidx.compose.foundation.b).g as EmailInputFragment
        1 -> target as com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsFragment
        // Reads the private target of the nested instance, which Kotlin allows within the same
        // class. Only that inner target is cast, and the inner instance's own kind plays no part.
        2 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsFragment
        3 -> target as com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsFragment
        4 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsFragment
        5 -> target as com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
        6 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
        7 -> target as com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
        8 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
        9 -> target as com.valnetia.mobilewidget.ui.payments.card_method.AlternativePaymentDialogFragment
        10 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.card_method.AlternativePaymentDialogFragment
        11 -> target as com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
        12 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
        13 -> target as com.valnetia.mobilewidget.ui.payments.ddc.DdcWebViewFragment
        14 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.ddc.DdcWebViewFragment
        15 -> target as com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
        16 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
        17 -> target as com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentWaitingFragment
        18 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentWaitingFragment
        19 -> target as com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
        20 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
        21 -> target as com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
        22 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
        23 -> target as com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
        24 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
        25 -> target as com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
        26 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment
        27 -> target as com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
        28 -> (target as ReturnFieldLambda).target as com.valnetia.mobilewidget.ui.quote.SellQuoteFragment
        else -> target as com.valnetia.mobilewidget.ui.quote.QuoteAltOwner
    }
}
