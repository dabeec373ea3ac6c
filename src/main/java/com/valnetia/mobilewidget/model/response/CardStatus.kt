/*
 * Lifecycle states of a saved card: created or duplicate, then authorisation, then the user check,
 * plus UNKNOWN.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Status of a saved card, mapped from the raw verification status by ResponseMapper.toStatus.
 */
enum class CardStatus {
    CREATED,
    DUPLICATE,
    AUTH_SUCCESS,
    AUTH_FAILED,
    USER_CHECK_REQUESTED,
    USER_CHECK_PASSED,
    USER_CHECK_FAILED,
    USER_CHECK_CANCELLED,
    UNKNOWN,
}
