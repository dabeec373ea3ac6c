/*
 * Reordering the entries changes which icon each row gets, because rows pick their icon by
 * ordinal.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Status of a transaction in the history list. The history rows pick their icon by ordinal: done,
 * failed, ongoing.
 */
enum class TransactionStatus {
    SUCCESS,
    FAILED,
    ONGOING,
    PAYMENT_DETAILS,
}
