/*
 * Button action asking for a location, with an id, label text and string metadata. It is
 * serialized by LocationRequestSerializer under the name locationRequest. Equality, hashing and
 * toString use only id, metadata and text, never the action type.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.Lazy

@SerialName("locationRequest")
@Serializable(with = LocationRequestSerializer::class)
class LocationRequest2(
    actionType: MessageActionType,
    override val id: String,
    val text: String,
    val metadata: Map<String, String> = emptyMap()
) : ButtonAction(actionType) {
    /**
     * Fixes the action type to LOCATION_REQUEST. The serializer instead calls the primary
     * constructor with the decoded type.
     */
    constructor(id: String, text: String, metadata: Map<String, String>) : this(
        MessageActionType.LOCATION_REQUEST,
        id,
        text,
        metadata
    )

    /**
     * Mixes the same three fields that equals compares, so equal requests get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String = "LocationRequest(id=$id, metadata=$metadata, text=$text)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRequest2) return false
        return id == other.id && metadata == other.metadata && text == other.text
    }

    /**
     * Indices match LocationRequestSerializer's descriptor: 0 is the action type and 2 is the
     * metadata map. The null slots 1 and 3 are id and text, which are encoded as plain strings.
     * PUBLICATION mode may build a serializer more than once under contention, but all callers see
     * the first stored value.
     */
    companion object {
        // Serializers of the non-primitive elements, by element index
        internal val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { MessageActionTypeSerializer },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), String.serializer())
            },
            null
        )
    }
}
