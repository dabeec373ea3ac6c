/*
 * Converts WsActivityEventDto to and from a structured format by hand, in the shape of a
 * plugin-generated serializer. The descriptor defines four elements at indices 0 to 3, and
 * childSerializers, deserialize and serialize all rely on those same indices and types, so
 * changing one means changing all of them. Decoding accepts elements in whatever order the input
 * gives. Encoding writes them in index order.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object WsActivityEventDtoSerializer : GeneratedSerializer<WsActivityEventDto> {
    /**
     * elementsCount sizes the descriptor's element tables, so it must match the four addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            serialName = "zendesk.conversationkit.android.internal.faye.WsActivityEventDto",
            generatedSerializer = WsActivityEventDtoSerializer,
            elementsCount = 4,
        ) {
            init {
                addElement("role", isOptional = false)
                addElement("type", isOptional = false)
                // Only appUserId is marked optional. A missing role, type or data is caught only
                // by the !! checks in deserialize.
                addElement("appUserId", isOptional = true)
                addElement("data", isOptional = false)
            }
        }

    /**
     * The order follows the descriptor indices; only appUserId, at index 2, accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            WsActivityEventDataDto.serializer(),
        )

    override fun deserialize(decoder: Decoder): WsActivityEventDto {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        var role: String? = null
        var type: String? = null
        var appUserId: String? = null
        var data: WsActivityEventDataDto? = null

        // decodeElementIndex yields the indices in input order until DECODE_DONE; any other index
        // throws UnknownFieldException.
        decodeLoop@while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                0 -> role = compositeDecoder.decodeStringElement(descriptor, 0)
                1 -> type = compositeDecoder.decodeStringElement(descriptor, 1)
                2 ->
                    appUserId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        appUserId,
                    )
                3 ->
                    data = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        WsActivityEventDataDto.serializer(),
                        data,
                    )
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // An element never seen stays null, and !! then throws NullPointerException; appUserId may
        // stay null. For example, input {"role":"x","data":{}} has no type and fails here, while
        // its empty data decodes because every data field has a default.
        return WsActivityEventDto(
            role = role!!,
            type = type!!,
            appUserId = appUserId,
            data = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: WsActivityEventDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.role)
        compositeEncoder.encodeStringElement(descriptor, 1, value.type)
        // A null appUserId is left out unless the format asks for defaults to be encoded;
        // deserialize treats it as absent either way.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.appUserId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.appUserId,
            )
        }
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            WsActivityEventDataDto.serializer(),
            value.data,
        )

        compositeEncoder.endStructure(descriptor)
    }
}
