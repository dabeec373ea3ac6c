/*
 * Implements a kotlinx serializer for FailedStatus under the serial name "failed", with a
 * statusType element at index 0 and a failure reason at index 1. Serializing hands the inherited
 * part to ErrorModel.writeSelf and then writes the failure itself. Deserializing reads both
 * elements in any order, tracks them in a bitmask, and builds the object from the failure alone,
 * since the class supplies its own status type.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FailedSerializer : GeneratedSerializer<FailedStatus> {
    /**
     * Indices 0 and 1 used below depend on the order of these two addElement calls.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("failed", FailedSerializer, 2) {
        init {
            addElement("statusType", isOptional = false)
            addElement("failure", isOptional = false)
        }
    }

    override fun serialize(encoder: Encoder, value: FailedStatus) {
        encoder.beginStructure(descriptor).run {
            // The base-class part is written first, so the subclass's failure element follows at
            // index 1.
            ErrorModel.writeSelf(value, this, descriptor)
            encodeSerializableElement(descriptor, 1, FailureReason.serializer(), value.failure)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): FailedStatus {
        var statusType: StatusType? = null
        var failure: FailureReason? = null
        // Bit 1 records statusType and bit 2 records failure; for example, input with only failure
        // leaves 2 and is rejected by the check below.
        var seen = 0

        decoder.beginStructure(descriptor).run {
            var notYet = true
            while (notYet) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> notYet = false
                    0 -> {
                        // The decoded status type is kept only so the presence check can count it;
                        // the constructor below does not take it.
                        statusType = decodeSerializableElement(descriptor, 0, FailedStatus.serializers[0].value, statusType)
                        seen = seen or 1
                    }
                    1 -> {
                        failure = decodeSerializableElement(descriptor, 1, FailureReason.serializer(), failure)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
        }

        // both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

        // The mask check ensures both elements were decoded before this non-null assertion; the
        // status type is the class's own.
        return FailedStatus(failure!!)
    }

    /**
     * The first entry reuses the same lazily held serializer that deserialize uses for statusType,
     * which keeps the two paths consistent.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
                FailedStatus.serializers[0].value,
                FailureReason.serializer()
        )
    }
}
