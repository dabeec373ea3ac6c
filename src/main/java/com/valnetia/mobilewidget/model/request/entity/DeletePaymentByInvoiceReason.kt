package com.valnetia.mobilewidget.model.request.entity

/**
 * Object representing the reason for deleting a payment by invoice.
 */
object DeletePaymentByInvoiceReason {
    /**
     * As a const, the string is inlined into callers, so changing it requires recompiling them.
     */
    const val INITIATED_BY_USER: String = "initiatedByUser"// Constant representing the reason for payment deletion initiated by a user.
}
