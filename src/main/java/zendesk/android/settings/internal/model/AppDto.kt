@file:OptIn(InternalSerializationApi::class)

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AppDtoSerializer::class)
internal data class AppDto(
    @SerialName("_id")
    val id: String,
    val status: String,
    val name: String,
    val settings: AppSettingsDto
) {
    // Used by the serializer; fails with a missing-field error before reading any value unless all four were decoded
    constructor(seen1: Int, id: String?, status: String?, name: String?, settings: AppSettingsDto?) : this(
        id.also {
            // 15 has one bit per field. For example, seen1 = 7 means "settings" was never read, so
            // this throws a missing-field error before any of the !! checks run.
            if (15 != (seen1 and 15)) {
                throwMissingFieldException(seen1, 15, AppDtoSerializer.descriptor)
            }
        }!!,
        status!!,
        name!!,
        settings!!
    )
}
