/*
 * Sends a LeaveEvent carrying the given app user id on the event channel.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.LeaveEvent

internal suspend fun FayeClient.EmitLeaveEvent(appUserId: String) {
    eventChannel.send(LeaveEvent(appUserId))
}
