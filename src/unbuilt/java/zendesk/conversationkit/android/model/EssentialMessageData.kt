/*
 * Plain, non-serializable snapshot of a message's core fields: id, author, status, timestamps,
 * content, metadata and identifiers.
 */
package zendesk.conversationkit.android.model

import java.util.Date

data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: ErrorModel,
    val received: Date,
    val created: Date?,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String
) {
    /**
     * Copies each field straight from a Message, mapping receivedAt to received and createdAt to
     * created.
     */
    constructor(message: Message) : this(
        id = message.id,
        author = message.author,
        status = message.status,
        received = message.receivedAt,
        created = message.createdAt,
        content = message.content,
        metadata = message.metadata,
        sourceId = message.sourceId,
        localId = message.localId
    )
}
