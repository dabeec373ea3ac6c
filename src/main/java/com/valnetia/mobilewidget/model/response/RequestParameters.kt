package com.valnetia.mobilewidget.model.response

/**
 * sift and obneRen are required; only zendeskKey may be null.
 */
@Suppress("ConstructorParameterNaming")
data class RequestParameters(
    val sift: SiftParameters,
    val obneRen: ObneRenParameters,
    val zendeskKey: String?
)
