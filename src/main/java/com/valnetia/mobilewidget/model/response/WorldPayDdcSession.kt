/*
 * Holds a bin string and a JWT for a DDC session.
 */
package com.valnetia.mobilewidget.model.response

data class WorldPayDdcSession(
    val bin: String,
    val jwt: String
)
