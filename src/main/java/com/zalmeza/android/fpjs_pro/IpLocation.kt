/*
 * Describes a geolocation result: coordinates with an accuracy radius, postal code, timezone, and
 * the city, country, continent and subdivisions.
 */
package com.zalmeza.android.fpjs_pro

import java.util.LinkedList

data class IpLocation(
    val accuracyRadius: Int,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val timezone: String,
    val city: City,
    val country: Country,
    val continent: Continent,
    val subdivisions: LinkedList<Subdivisions>,
)
