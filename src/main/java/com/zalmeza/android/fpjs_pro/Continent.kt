/*
 * Holds a continent's code and name for IP location data.
 */
package com.zalmeza.android.fpjs_pro

data class Continent(
    val code: String,
    val name: String
)
