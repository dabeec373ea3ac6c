/*
 * Reads the stored user through the client, builds a subscription message for a channel path made
 * from its realtimeSettings, and sends it over the client's transport.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.user.data.UserStorage
import zendesk.faye.MessageExtension
import zendesk.faye.SubscriptionMessage

internal class AppUserFayeSubscriber(
    private val client: FayeClient,
) {
    /** Subscribes the transport to the channel of the current app user. */
    suspend fun subscribe() {
        // The `as` cast throws ClassCastException if this object is not a UserStorage.
        val user = (client.userService.b as UserStorage).getUser()
        val clientId = user.realtimeSettings
        val pushNotificationsToken = user.pushNotificationsToken()

        // For appId "a1" and userId "u9" the channel is "/sdk/apps/a1/appusers/u9".
        val channel = "/sdk/apps/${clientId.appId}/appusers/${clientId.userId}"
        val url = client.buildSubscriptionExtension(
            clientId,
            pushNotificationsToken,
        )
        val message = MessageExtension(
            url,
            2,
        )

        client.transport.send(
            SubscriptionMessage(
                channel,
                message,
            ),
        )
    }
}
