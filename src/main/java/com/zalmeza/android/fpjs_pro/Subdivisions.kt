/*
 * Holds a subdivision's ISO code and name, as listed inside IpLocation.
 */
package com.zalmeza.android.fpjs_pro

data class Subdivisions(
    val isoCode: String,
    val name: String,
)
