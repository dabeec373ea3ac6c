/*
 * The countdown is running, has run out, or has hit its limit.
 */
package com.valnetia.mobilewidget.model.local

/**
 * State of the e-mail one-time code countdown.
 */
enum class EmailCodeStatus {
    STARTED,
    EXPIRED,
    LIMIT_EXCEEDED,
}
