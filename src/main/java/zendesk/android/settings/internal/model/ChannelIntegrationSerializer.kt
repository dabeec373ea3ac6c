/*
 * Reads and writes ChannelIntegrationDto as an object with an optional, nullable "_id" and a
 * required "type" string. Decoding records the elements it sees in a bitmap, checks itself that
 * "type" arrived and builds the DTO directly from the two values. Encoding leaves out "_id" when
 * it is null unless the encoder asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin's own serializers and exceptions are used here the way generated code uses them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.android.settings.internal.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

internal object ChannelIntegrationSerializer : GeneratedSerializer<ChannelIntegrationDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.ChannelIntegration", this, 2).apply {
        // Only "_id" is optional, which is why bit 2 for "type" is the one checked after decoding.
        addElement("_id", true)
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // The first serializer is nullable because "_id" accepts a JSON null, and the order
        // follows the descriptor.
        return arrayOf(stringSerializer.nullable, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): ChannelIntegrationDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var obj: String? = null
        var string: String? = null
        var bitmap = 0
        var decode = true
        
        while (decode) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> decode = false
                0 -> {
                    // An explicit null for "_id" still sets bit 1, so bit 1 alone does not mean
                    // the id is non-null.
                    obj = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, obj)
                    bitmap = bitmap or 1
                }
                1 -> {
                    string = composite.decodeStringElement(descriptor, 1)
                    bitmap = bitmap or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // For {"_id": "a"} the bitmap is 1, bitmap and 2 is 0, and a missing-field error is
        // thrown. For {"type": "t"} the bitmap is 2 and id stays null.
        if (bitmap and 2 == 0) throwMissingFieldException(bitmap, 2, descriptor)
        // The !! cannot fail here, because bit 2 is set only right after string is assigned.
        return ChannelIntegrationDto(obj, string!!)
    }

    override fun serialize(encoder: Encoder, value: ChannelIntegrationDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The optional id is written only when defaults are encoded or it is set
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.id)
        }
        composite.encodeStringElement(descriptor, 1, value.type)
        composite.endStructure(descriptor)
    }
}
