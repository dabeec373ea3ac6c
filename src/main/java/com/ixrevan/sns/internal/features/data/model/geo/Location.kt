/*
 * Serializable geographic point whose latitude and longitude appear as "lat" and "lon" when
 * serialized, while accuracy keeps its name.
 */
package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class Location(
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
    val accuracy: Float
)
