/*
 * The four phases that the processing screen can show.
 */
package com.valnetia.mobilewidget.ui.payments.processing

/**
 * The phase that the processing screen shows for a processing step.
 */
enum class ProcessingPhase {
    PAYMENT_PROCESSING,
    PAYMENT_PENDING,
    PAYMENT_REVIEW,
    PAYOUT_WAITING,
}
