@file:OptIn(InternalSerializationApi::class)

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BaseUrlDtoSerializer::class)
internal data class BaseUrlDto(
    val android: String
) {
    // Used by the serializer; fails with a missing-field error unless "android" was decoded
    constructor(seen1: Int, android: String?) : this(
        android.also {
            // seen1 = 0 throws a missing-field error naming the element from the descriptor,
            // rather than failing on the !! below.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, BaseUrlDtoSerializer.descriptor)
            }
        }!!
    )
}
