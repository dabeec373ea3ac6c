/*
 * Card payment states by stage (approval, DS, capture, void), most with a requested, done and
 * failed form, plus CREATED, CANCELLED and UNKNOWN.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Status of a card payment, mapped from the raw verification status by ResponseMapper.toStatus.
 */
enum class PaymentStatus {
    CREATED,
    APPROVED,
    APPROVE_FAILED,
    CANCELLED,
    DS_REQUESTED,
    DS_SUCCESS,
    DS_FAILED,
    CAPTURE_REQUESTED,
    CAPTURED,
    CAPTURE_FAILED,
    VOID_REQUESTED,
    VOIDED,
    VOID_FAILED,
    UNKNOWN,
}
