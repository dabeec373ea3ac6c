/*
 * Sends a TokenEvent for the given app id on the event channel.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.TokenEvent

internal suspend fun FayeClient.EmitTokenEvent(appId: String) {
    eventChannel.send(TokenEvent(appId))
}
