/*
 * Holds a city name as part of IP location data.
 */
package com.zalmeza.android.fpjs_pro

data class City(
    val name: String,
)
