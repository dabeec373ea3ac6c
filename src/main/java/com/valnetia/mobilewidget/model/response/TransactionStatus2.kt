package com.valnetia.mobilewidget.model.response

/**
 * Status of a transaction, mapped from its raw status by ResponseMapper.toTransactionStatus.
 * Callers match on ordinals, so the order is that of the mapper.
 */
enum class TransactionStatus2 {
    VERIFICATION,
    SUCCESS,
    PAYMENT_WAITING,
    PAYMENT_DETAILS,
    PAYMENT_CHECKS,
    PAYMENT_REVIEW,
    PAYOUT_DETAILS,
    PAYOUT_WAITING,
    REJECTED,
    CANCELLED,
    PAYMENT_ERROR,
    ONGOING,
}
