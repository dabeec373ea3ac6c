/*
 * Carries one activity update for a conversation, with the sender's details and optional read,
 * response-time and queue data, compared by value. Only conversationId is required. equals,
 * hashCode and toString each cover all ten properties by hand and must be kept in step when the
 * constructor changes.
 */
package zendesk.conversationkit.android.model

import java.util.Date
import zendesk.conversationkit.android.internal.faye.ResponseTime

class ActivityEvent(
    val conversationId: String,
    val activityData: ChannelType?,
    val userId: String?,
    val userName: String?,
    val userAvatarUrl: String?,
    val role: AuthorType?,
    val lastRead: Date?,
    val responseTime: ResponseTime?,
    val queuePosition: Long?,
    val lowestQueuePosition: Long?,
) {
    /**
     * Two events are equal only when all ten properties match; two nulls in the same property
     * count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityEvent) return false

        if (conversationId != other.conversationId) return false
        if (activityData != other.activityData) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userAvatarUrl != other.userAvatarUrl) return false
        if (role != other.role) return false
        if (lastRead != other.lastRead) return false
        if (responseTime != other.responseTime) return false
        if (queuePosition != other.queuePosition) return false
        if (lowestQueuePosition != other.lowestQueuePosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // A null property adds 0 before the next multiply, so an event with only conversationId
        // set hashes to conversationId.hashCode() times 31 to the ninth power, with Int overflow.
        result = 31 * result + (activityData?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (userAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (lastRead?.hashCode() ?: 0)
        result = 31 * result + (responseTime?.hashCode() ?: 0)
        result = 31 * result + (queuePosition?.hashCode() ?: 0)
        result = 31 * result + (lowestQueuePosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityEvent(conversationId=$conversationId, activityData=$activityData, userId=$userId, userName=$userName, userAvatarUrl=$userAvatarUrl, role=$role, lastRead=$lastRead, responseTime=$responseTime, queuePosition=$queuePosition, lowestQueuePosition=$lowestQueuePosition)"
    }

}
