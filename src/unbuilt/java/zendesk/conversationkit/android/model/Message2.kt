/*
 * Serializable message model whose equality, hashing and text form all go through an
 * EssentialMessageData projection built from the instance, so two messages can compare equal while
 * other fields differ. The companion factory builds a new user-authored message in the pending
 * state from content, metadata and an optional quoted id.
 */
package zendesk.conversationkit.android.model

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Message2(
    val id: String,
    val author: Author,
    val status: ErrorModel,
    @Contextual val createdAt: Date?,
    @Contextual val received: Date,
    val timestamp: Double,
    val content: MessageContent,
    val metadata: Map<String, @Contextual Any>,
    val sourceId: String?,
    val localId: String,
    val quotedId: String?
) {

    // Equality, hashing and text form only look at the essential message data.
    override fun equals(other: Any?): Boolean {
        // hashCode below uses the same projection, which keeps the equals and hashCode contract
        // for sets and map keys.
        return (other is Message2) && (EssentialMessageData(this) == EssentialMessageData(other))
    }

    override fun hashCode(): Int {
        return EssentialMessageData(this).hashCode()
    }

    /**
     * The replace changes every occurrence of the text, so "EssentialMessageData(id=a…)" becomes
     * "Message(id=a…)", and any field value that contains that word is changed too.
     */
    override fun toString(): String = EssentialMessageData(this).toString()
            .replace("EssentialMessageData", "Message")

    // Falls back to the received date when no creation date is known.
    internal fun getTimestamp(): Date {
        return createdAt ?: received
    }

    /**
     * A null participant makes the right side null, so the result is true only when the author's
     * userId is itself null.
     */
    internal fun isAuthoredBy(participant: Participant?): Boolean {
        return author.userId == participant?.userId
    }

    companion object {
        fun createMessage(
            content: MessageContent,
            metadata: Map<String, Any> = mapOf<String, Any>(),
            quotedId: String? = null
        ): Message2 {

            val currentDate: Date = Date()
            // The same id is reused as localId, and the author gets a separate random userId.
            val id = UUID.randomUUID().toString()
            // The timestamp truncates to whole seconds, so 1700000000987 ms becomes 1700000000.0.
            return Message2(
                id = id,
                author = Author(userId = UUID.randomUUID().toString(), type = AuthorType.USER, emptyList(), "", null),
                status = PendingMessage(),
                createdAt = currentDate,
                received = currentDate,
                timestamp = TimeUnit.SECONDS.convert(currentDate.time, TimeUnit.MILLISECONDS).toDouble(),
                content = content,
                metadata = metadata,
                sourceId = null,
                localId = id,
                quotedId = quotedId
            )
        }
    }
}
