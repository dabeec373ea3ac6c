/*
 * Processing state for a failed payment, optionally carrying a locale key.
 */
package com.valnetia.mobilewidget.ui.payments.processing

data class PaymentError(val localeKey: String? = null) : ProcessingState()
