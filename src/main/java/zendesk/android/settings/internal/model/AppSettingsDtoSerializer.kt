/*
 * Reads and writes AppSettingsDto as a one-element structure holding the required boolean
 * "multiConvoEnabled". Decoding loops over element indices, storing the value and setting bit 1
 * when it appears. It then passes that bitmap with the value to AppSettingsDto's two-argument
 * constructor. Encoding writes the single boolean.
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

internal object AppSettingsDtoSerializer : GeneratedSerializer<AppSettingsDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto", this, 1).apply {
        addElement("multiConvoEnabled", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): AppSettingsDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var decode = true
        var bitmap = 0
        // Starts as false, so a missing key still leaves a value here, and only bit 1 of the
        // bitmap records whether the value was actually read.
        var boolean = false
        
        while (decode) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            // -1 ends the loop, and a key seen twice overwrites the boolean and sets the same bit
            // again.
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
        // The bitmap is 1 when "multiConvoEnabled" was present and 0 when it was absent.
        return AppSettingsDto(bitmap, boolean)
    }

    override fun serialize(encoder: Encoder, value: AppSettingsDto) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.multiConvoEnabled)
        composite.endStructure(descriptor)
    }
}
