package com.valnetia.mobilewidget.model.response

/**
 * Status of a transaction in the history list.
 */
enum class TransactionStatus {
    ONGOING,
    SUCCESS,
    FAILED,
    PAYMENT_DETAILS,
}
