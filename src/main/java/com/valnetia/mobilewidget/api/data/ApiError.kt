package com.valnetia.mobilewidget.api.data

import com.valnetia.mobilewidget.core.LazyHolder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

data class ApiError(
    @JvmField val code: String,
    @JvmField val errorDataJson: String,
    @JvmField val attempts: Int?,
    @JvmField val canBeResentAfter: String?,
    @JvmField val message: String,
    @JvmField val errors: List<PropertyError>?,
    @JvmField val status: String
) {
    companion object {
        /**
         * Reads an error body such as `{"code":"wrong-otp","message":"...","attempts":2}`. A missing
         * code or status reads as "", and errorDataJson keeps the raw "errorData" object ("" when
         * absent). A body that is not a JSON object throws.
         */
        @JvmStatic
        fun parse(body: String): ApiError {
            val json = LazyHolder.json.value
            val root = json.parseToJsonElement(body).jsonObject
            val data = json.decodeFromJsonElement(ApiErrorData.serializer(), root)
            return ApiError(
                code = (root["code"] as? JsonPrimitive)?.contentOrNull ?: "",
                errorDataJson = root["errorData"]?.toString() ?: "",
                attempts = data.attempts,
                canBeResentAfter = data.canBeResentAfter,
                message = data.message,
                errors = data.errors,
                status = data.status ?: "",
            )
        }
    }
}
