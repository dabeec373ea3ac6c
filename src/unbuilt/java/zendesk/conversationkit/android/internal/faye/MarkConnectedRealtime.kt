/*
 * Sets the client state to CONNECTED_REALTIME and only then sends the same value on the event
 * channel.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.coroutines.flow.update
import zendesk.conversationkit.android.ConfigHolder
import zendesk.conversationkit.android.internal.ConnectionStateEvent

internal suspend fun FayeClient.MarkConnectedRealtime() {
    state.update { ConfigHolder.CONNECTED_REALTIME }
    eventChannel.send(ConnectionStateEvent(ConfigHolder.CONNECTED_REALTIME))
}
