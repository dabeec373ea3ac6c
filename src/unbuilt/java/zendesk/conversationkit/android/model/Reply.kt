package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply message action.
 *
 * @param id of the reply.
 * @param metadata of the reply.
 * @param text of the reply.
 * @param iconUrl optional icon URL of the reply.
 * @param payload of the reply.
 */
@Poko
@Serializable
@SerialName(value = "reply")
public class Reply(
    override val id: String,
    public val metadata: Map<String, String> = mapOf(),
    public val text: String,
    public val iconUrl: String?,
    public val payload: String,
) : ButtonAction(type = MessageActionType.REPLY) {

    /**
     * @return The id of the reply.
     */
    override val label: String
        get() = id

    /**
     * The empty companion object gives extension functions something to attach to, such as
     * Reply.fromValue-style helpers declared in other files.
     */
    public companion object
}
