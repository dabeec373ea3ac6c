/*
 * Serializable pair of an ip address and a country, either possibly null.
 */
package com.valnetia.mobilewidget.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class IpInfo(
    val ip: String?,
    val country: String?
)
