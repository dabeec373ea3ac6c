/*
 * Reads and writes AttachmentsRulesDto as a one-element structure holding the required boolean
 * "multi_attachments". Decoding loops over element indices, storing the value and setting bit 1
 * when it appears. It then passes that bitmap with the value to the two-argument
 * AttachmentsRulesDto constructor. Encoding writes the single boolean from multiAttachments.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's own serializers and exceptions are used here the way generated code uses them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AttachmentsRulesDtoSerializer : GeneratedSerializer<AttachmentsRulesDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AttachmentsRulesDto", this, 1).apply {
        // The serial name "multi_attachments" differs from the property multiAttachments read in
        // serialize, so the key stays snake_case in both directions.
        addElement("multi_attachments", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): AttachmentsRulesDto {
        val descriptor = descriptor
        var decode = true
        var bitmap = 0
        // False is only a placeholder, and bitmap bit 1 tells whether the value was read.
        var boolean = false
        val composite = decoder.beginStructure(descriptor)

        while (decode) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 is an UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> decode = false
                0 -> {
                    boolean = composite.decodeBooleanElement(descriptor, 0)
                    bitmap = bitmap or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // An object without "multi_attachments" reaches here with bitmap 0 and boolean false.
        return AttachmentsRulesDto(bitmap, boolean)
    }

    override fun serialize(encoder: Encoder, value: AttachmentsRulesDto) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.multiAttachments)
        composite.endStructure(descriptor)
    }
}
