/*
 * Wraps an app id, conversation status and user properties in an AttributesEvent and sends it on
 * the client's event channel.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.AttributesEvent
import zendesk.conversationkit.android.model.ConversationStatus

internal suspend fun FayeClient.EmitAttributesEvent(
    appId: String,
    conversationUserState: ConversationStatus,
    appUserProperties: Map<String, Any>
) {
    eventChannel.send(AttributesEvent(appId, conversationUserState, appUserProperties))
}
