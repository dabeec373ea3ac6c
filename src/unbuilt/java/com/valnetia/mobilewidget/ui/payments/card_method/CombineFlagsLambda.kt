/*
 * Combines five flags with OR, returning false only when all five are false, and true as soon as
 * any one is true.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

internal class CombineFlagsLambda : suspend (Boolean, Boolean, Boolean, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(CardSuccess: Boolean, GooglePay: Boolean, Receivers: Boolean, Payouts: Boolean, hasAnyPayout: Boolean): Boolean {
        return CardSuccess || GooglePay || Receivers || Payouts || hasAnyPayout
    }
}
