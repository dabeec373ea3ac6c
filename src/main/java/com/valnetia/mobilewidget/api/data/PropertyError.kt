/*
 * One error message for a property, whose path is read from either propertyPath or property_path.
 */
package com.valnetia.mobilewidget.api.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class PropertyError(
    val message: String,
    @JsonNames("property_path")
    val propertyPath: String

)
