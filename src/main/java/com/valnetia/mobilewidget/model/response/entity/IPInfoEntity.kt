/*
 * Serializable holder for ip and country strings, either of which may be null.
 */
package com.valnetia.mobilewidget.model.response.entity

import kotlinx.serialization.Serializable

@Serializable
data class IPInfoEntity(val ip: String?, val country: String?)
