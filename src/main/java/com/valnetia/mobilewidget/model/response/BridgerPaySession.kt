/*
 * Only url and paymentMethod are non-null, and paymentMethod defaults to "apm".
 */
package com.valnetia.mobilewidget.model.response

data class BridgerPaySession(
    val cashierKey: String?,
    val cashierToken: String?,
    val paymentMethod: String = "apm",
    val provider: String?,
    val url: String
)
