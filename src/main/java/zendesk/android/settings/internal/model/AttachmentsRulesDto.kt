/*
 * Decoded attachment rules with one required flag, built the same way as the other settings models
 * with a presence mask.
 */
@file:OptIn(InternalSerializationApi::class)

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AttachmentsRulesDtoSerializer::class)
internal data class AttachmentsRulesDto(val multiAttachments: Boolean) {
    // Used by the serializer; "multi_attachments" is required
    constructor(seen1: Int, multiAttachments: Boolean) : this(multiAttachments.also {
        // seen1 = 1 means the flag was read; any mask with bit 0 clear, e.g. 2, throws before the
        // object exists.
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, AttachmentsRulesDtoSerializer.descriptor)
    })
}
