/*
 * Response holder for an app id with an optional partner id.
 */
package com.valnetia.mobilewidget.model.response

data class ObneRenParameters(
    val appId: String,
    val partnerId: String?
)
