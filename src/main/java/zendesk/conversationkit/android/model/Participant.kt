package zendesk.conversationkit.android.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Contextual val lastRead: Date?
) {
    companion object {

        // Marks the participant as having read everything up to the given date.
        fun Participant.withLastRead(date: Date?): Participant {
            // Unread count resets to zero; id and userId are carried over unchanged.
            return Participant(this.id, userId, 0, date)
        }
    }
}
