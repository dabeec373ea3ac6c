/*
 * Reads and writes AppDto as a four-element structure: "_id", "status", "name" and the nested
 * "settings" object handled by AppSettingsDtoSerializer. Decoding keeps each value in a nullable
 * local and sets one bit for each element it sees. It then hands the bitmap to AppDto's secondary
 * constructor, which rejects anything short of all four bits. Encoding writes the same four
 * elements in descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's own serializers and exceptions are used here the way generated code uses them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.android.settings.internal.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object AppDtoSerializer : GeneratedSerializer<AppDto> {
    /**
     * All four elements are marked required, and their order here fixes the bit each one sets and
     * the order childSerializers must follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppDto", this, 4).apply {
        addElement("_id", false)
        addElement("status", false)
        addElement("name", false)
        addElement("settings", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, AppSettingsDtoSerializer)
    }

    override fun deserialize(decoder: Decoder): AppDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var obj: AppSettingsDto? = null
        // Bit 1 is "_id", 2 is "status", 4 is "name" and 8 is "settings". A full object ends at
        // 15, while one without "name" ends at 11 (1 or 2 or 8) and fails in the constructor.
        var bitmap = 0
        var decode = true
        while (decode) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements, and any index outside 0..3 is rejected.
            when (decodeElementIndex) {
                -1 -> decode = false
                0 -> {
                    string = composite.decodeStringElement(descriptor, 0)
                    bitmap = bitmap or 1
                }
                1 -> {
                    string2 = composite.decodeStringElement(descriptor, 1)
                    bitmap = bitmap or 2
                }
                2 -> {
                    string3 = composite.decodeStringElement(descriptor, 2)
                    bitmap = bitmap or 4
                }
                3 -> {
                    obj = composite.decodeSerializableElement(descriptor, 3, AppSettingsDtoSerializer, obj)
                    bitmap = bitmap or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // endStructure runs before the constructor, so a missing element is reported only after
        // the whole object has been read.
        return AppDto(bitmap, string, string2, string3, obj)
    }

    override fun serialize(encoder: Encoder, value: AppDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.status)
        composite.encodeStringElement(descriptor, 2, value.name)
        composite.encodeSerializableElement(descriptor, 3, AppSettingsDtoSerializer, value.settings)
        composite.endStructure(descriptor)
    }
}
