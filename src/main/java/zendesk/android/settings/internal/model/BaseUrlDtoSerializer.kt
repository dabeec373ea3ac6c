/*
 * Reads and writes BaseUrlDto as a one-element structure holding the required string "android".
 * Decoding keeps the string in a nullable local, sets bit 1 when it is read and passes the bitmap
 * to BaseUrlDto's secondary constructor. That constructor throws a missing-field error when the
 * bit is absent. Encoding writes the one string.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object BaseUrlDtoSerializer : GeneratedSerializer<BaseUrlDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.BaseUrlDto", this, 1).apply {
        addElement("android", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): BaseUrlDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decode = true
        var bitmap = 0
        // Stays null until "android" is read, and the constructor's bit check throws before this
        // null can reach the non-null property.
        var string: String? = null

        while (decode) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 is an UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> decode = false
                0 -> {
                    string = composite.decodeStringElement(descriptor, 0)
                    bitmap = bitmap or 1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // For {"android": "x"} the bitmap is 1 and the check passes, while for {} it is 0 and
        // construction fails.
        return BaseUrlDto(bitmap, string)
    }

    override fun serialize(encoder: Encoder, value: BaseUrlDto) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.android)
        composite.endStructure(descriptor)
    }
}
