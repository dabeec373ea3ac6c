/*
 * Turns a conversation's activity info into an ActivityEvent and sends it on the event channel as
 * a ConversationEvent.
 */
package zendesk.conversationkit.android.internal.faye

import java.util.Date
import zendesk.conversationkit.android.internal.ConversationEvent
import zendesk.conversationkit.android.model.ActivityEvent
import zendesk.conversationkit.android.model.AuthorType
import zendesk.conversationkit.android.model.ChannelType

/** Send event for just a single conversation */
internal suspend fun FayeClient.EmitConversationEvent(
    info: ConversationInfo,
    conversationId: String,
    payload: EventPayload,
) {
    val timestamp = payload.timestamp
    // A type string with no matching ChannelType leaves type null instead of failing; authorType
    // below is looked up the same way.
    val type = ChannelType.entries.firstOrNull { it.type == info.type }
    val data = info.activityData
    val authorType = AuthorType.entries.firstOrNull { it.value == info.authorType }

    // business activity is dated by the payload, any other by the last read time
    val lastUpdatedAt = if (AuthorType.BUSINESS.value == info.authorType) {
        // Timestamps are in seconds and are scaled to milliseconds, e.g. 1700 becomes
        // Date(1700000); a fractional value is truncated first, and null gives a null date.
        timestamp?.let { Date(it.toLong() * 1000) }
    } else {
        data.lastRead?.let { Date(it.toLong() * 1000) }
    }

    val event = ActivityEvent(
        conversationId,
        type,
        info.userId,
        data.name,
        data.avatarUrl,
        authorType,
        lastUpdatedAt,
        data.responseTime,
        data.queuePosition ?: 0,
        data.lowestQueuePosition ?: 0,
    )

    eventChannel.send(ConversationEvent(event))
}
