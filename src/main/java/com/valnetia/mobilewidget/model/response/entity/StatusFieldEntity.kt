package com.valnetia.mobilewidget.model.response.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
@Keep
data class StatusFieldEntity(
    val id: String?,
    // Also accepted under the API's snake_case key when decoding JSON
    @JsonNames("cooling_off_finish_in")
    val coolOffTime: String?
)
