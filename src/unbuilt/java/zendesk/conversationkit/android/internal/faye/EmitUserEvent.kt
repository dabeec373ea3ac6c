/*
 * Converts a received message DTO into a message model and sends it, tagged with the given id, as
 * a UserEvent.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.UserEvent
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.UserPayloadMapper

internal suspend fun FayeClient.EmitUserEvent(id: String, request: MessageDto) {
    val message = UserPayloadMapper.toMessage(request)
    eventChannel.send(UserEvent(id, message))
}
