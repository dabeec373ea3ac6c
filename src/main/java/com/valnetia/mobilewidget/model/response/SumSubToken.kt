/*
 * Access token with the api url and level name it goes with.
 */
package com.valnetia.mobilewidget.model.response

data class SumSubToken(
    val accessToken: String,
    val apiUrl: String,
    val levelName: String
)
