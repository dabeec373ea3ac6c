/*
 * A status id with an optional cool-off time, both nullable strings.
 */
package com.valnetia.mobilewidget.model.response

data class StatusField(
    val id: String?,
    val coolOffTime: String?
)
