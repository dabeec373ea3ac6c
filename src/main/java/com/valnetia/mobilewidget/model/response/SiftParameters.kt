/*
 * Groups an api key, account id and beacon key, all non-null strings.
 */
package com.valnetia.mobilewidget.model.response

data class SiftParameters(
    val apiKey: String,
    val accountId: String,
    val beaconKey: String
)
