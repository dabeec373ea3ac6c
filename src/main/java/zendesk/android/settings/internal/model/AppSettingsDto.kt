/*
 * Decoded settings model with one required flag; the OptIn lets its constructor call the internal
 * throwMissingFieldException.
 */
@file:OptIn(InternalSerializationApi::class)

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AppSettingsDtoSerializer::class)
internal data class AppSettingsDto(val multiConvoEnabled: Boolean) {
    // Used by the serializer; "multiConvoEnabled" is required
    constructor(seen1: Int, multiConvoEnabled: Boolean) : this(multiConvoEnabled.also {
        // Bit 0 of seen1 marks multiConvoEnabled as present: seen1 = 1 passes and seen1 = 0
        // throws. The check sits inside .also because the delegating call must come first in a
        // secondary constructor.
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, AppSettingsDtoSerializer.descriptor)
    })
}
