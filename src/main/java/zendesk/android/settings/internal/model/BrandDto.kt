/*
 * Declares the brand model with a plugin-generated serializer, in which only "id" is required and
 * the other eight fields fall back to null.
 */
@file:OptIn(InternalSerializationApi::class)

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * With no custom serializer named, the plugin generates one, and the secondary constructor reads
 * its descriptor through serializer().
 */
@Serializable
internal data class BrandDto(
    val id: Long?,
    val accountId: Long? = null,
    val name: String? = null,
    val active: Boolean? = null,
    val deletedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val routeId: Long? = null,
    val signatureTemplate: String? = null
) {
    // Used by the serializer; "id" is required, every other field falls back to null when it was not decoded
    constructor(
        seen1: Int,
        id: Long?,
        accountId: Long?,
        name: String?,
        active: Boolean?,
        deletedAt: String?,
        createdAt: String?,
        updatedAt: String?,
        routeId: Long?,
        signatureTemplate: String?
    ) : this(
        id.also {
            // Bit 1 marks "id", and bits 2 through 0x100 mark the other fields in declaration
            // order. A missing "id" throws even though id is nullable, while an explicit null
            // passes. With seen1 = 0x5, only id and name keep decoded values.
            if (1 != (seen1 and 1)) {
                throwMissingFieldException(seen1, 1, serializer().descriptor)
            }
        },
        if ((seen1 and 2) == 0) null else accountId,
        if ((seen1 and 4) == 0) null else name,
        if ((seen1 and 0x8) == 0) null else active,
        if ((seen1 and 0x10) == 0) null else deletedAt,
        if ((seen1 and 0x20) == 0) null else createdAt,
        if ((seen1 and 0x40) == 0) null else updatedAt,
        if ((seen1 and 0x80) == 0) null else routeId,
        if ((seen1 and 0x100) == 0) null else signatureTemplate
    )
}
