/*
 * Twelve states whose order matters. Moving an entry shifts the ordinals that callers switch on,
 * so CANCELLED must stay 3, REJECTED 7, PAYMENT_WAITING 10 and PAYOUT_WAITING 11.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Status of a transaction, mapped from its raw status by ResponseMapper.toTransactionStatus.
 * Callers match on ordinals, so the order is the one they read: the processing screen's switch map
 * (ResponseStatusMapping) gives 0 success, 1 payment review, 11 payout waiting, 7 an error and 3
 * and 4 final; the manual transfer waits on 9 and 10; the step screens end the flow on 3 and 4.
 */
enum class TransactionStatus2 {
    SUCCESS,
    PAYMENT_REVIEW,
    PAYMENT_CHECKS,
    CANCELLED,
    PAYMENT_ERROR,
    VERIFICATION,
    PAYOUT_DETAILS,
    REJECTED,
    ONGOING,
    PAYMENT_DETAILS,
    PAYMENT_WAITING,
    PAYOUT_WAITING,
}
