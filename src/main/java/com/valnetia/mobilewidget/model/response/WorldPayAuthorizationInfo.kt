/*
 * Holds an authorized flag with a nullable error code.
 */
package com.valnetia.mobilewidget.model.response

data class WorldPayAuthorizationInfo(
    val authorized: Boolean,
    val errorCode: String?
)
