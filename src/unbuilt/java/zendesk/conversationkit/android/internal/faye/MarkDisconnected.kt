/*
 * Sets the client state to DISCONNECTED and only then sends the same value on the event channel.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.coroutines.flow.update
import zendesk.conversationkit.android.ConfigHolder
import zendesk.conversationkit.android.internal.ConnectionStateEvent

internal suspend fun FayeClient.MarkDisconnected() {
    state.update { ConfigHolder.DISCONNECTED }
    eventChannel.send(ConnectionStateEvent(ConfigHolder.DISCONNECTED))
}
