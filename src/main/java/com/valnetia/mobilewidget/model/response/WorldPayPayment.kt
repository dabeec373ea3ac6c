/*
 * Links a payment id to its invoice, with a challenge-required flag and nullable challenge and
 * authorization details.
 */
package com.valnetia.mobilewidget.model.response

data class WorldPayPayment(
    val paymentId: String,
    val invoiceId: String,
    val challengeRequired: Boolean,
    val challengeInfo: WorldPayChallengeInfo?,
    val authorizationInfo: WorldPayAuthorizationInfo?
)
