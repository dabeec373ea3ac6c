/*
 * Reports a DISCONNECTED connection state on the event channel without changing the client's
 * state, unlike MarkDisconnected.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.ConfigHolder
import zendesk.conversationkit.android.internal.ConnectionStateEvent

internal suspend fun FayeClient.EmitDisconnectedEvent() {
    eventChannel.send(ConnectionStateEvent(ConfigHolder.DISCONNECTED))
}
