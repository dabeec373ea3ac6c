/*
 * Holds a country's code and name for IP location data.
 */
package com.zalmeza.android.fpjs_pro

data class Country(
    val code: String,
    val name: String,
)
