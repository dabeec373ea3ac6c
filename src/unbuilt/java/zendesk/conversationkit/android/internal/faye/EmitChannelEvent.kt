/*
 * Forwards user merge details to the client's event channel, wrapped in a ChannelEvent.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.ChannelEvent
import zendesk.conversationkit.android.model.UserMerge

internal suspend fun FayeClient.EmitChannelEvent(mergeInfo: UserMerge) {
    eventChannel.send(ChannelEvent(mergeInfo))
}
