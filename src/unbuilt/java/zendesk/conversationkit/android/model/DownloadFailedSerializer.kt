/*
 * Converts DownloadFailed to and from a structure named download_failed, with a required
 * statusType field and an optional id field. Encoding writes the payload through
 * ImageInfoStatusSerializer and writes the id only when the format asks for defaults or the id
 * differs from the constant DOWNLOAD_FAILED. Decoding takes fields in whatever order the decoder
 * yields them, rejects unknown indices and throws if statusType never appeared.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DownloadFailedSerializer : GeneratedSerializer<DownloadFailed> {
    /**
     * Elements are indexed in declaration order, so statusType is 0 and id is 1, matching the
     * indices that serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "download_failed") {
            element("statusType", ImageInfoStatusSerializer.descriptor)
            element("id", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Order must match the descriptor: index 0 is the status serializer and index 1 the string
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ImageInfoStatusSerializer, String.serializer())

    override fun serialize(encoder: Encoder, value: DownloadFailed) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ImageInfoStatusSerializer, value.payload)
            // Example: an id of DOWNLOAD_FAILED is left out unless the format encodes defaults,
            // while any other id is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.id != "DOWNLOAD_FAILED") encodeStringElement(descriptor, 1, value.id)
        }
    }

    override fun deserialize(decoder: Decoder): DownloadFailed {
        return decoder.decodeStructure(descriptor) {
            var imageInfoStatus: StatusType? = null

            var id: String? = null

            // Loops until DECODE_DONE, so the fields may come in any order and an absent id just
            // stays null.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> imageInfoStatus =
                        decodeSerializableElement(descriptor, i, ImageInfoStatusSerializer, imageInfoStatus)
                    1 -> id = decodeStringElement(descriptor, i)
                    else -> throw UnknownFieldException(i)
                }
            }
            // statusType is required; the id is the class's own constant
            if (imageInfoStatus == null) throw MissingFieldException("statusType", descriptor.serialName)
            return@decodeStructure DownloadFailed()
        }
    }
}
