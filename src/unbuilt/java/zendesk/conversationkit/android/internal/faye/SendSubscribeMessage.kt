/*
 * Builds a subscription to the current app user's path, with the user's properties carried in the
 * subscribe URL, and sends it over the socket.
 */
package zendesk.conversationkit.android.internal.faye

import zendesk.conversationkit.android.internal.user.data.UserRepository

internal suspend fun FayeClient.SendSubscribeMessage() {
    val user = (userHolder.b as UserRepository).currentUser()
    val userSettings = user.settings
    val userProperties = user.toUserProperties()
    // Each new subscribe restarts the reconnect count that RetryOnSubscribeFailure checks.
    reconnectAttempts = 0
    val appUserPath =
        "/sdk/apps/${userSettings.appId}/appusers/${userSettings.userId}"
    val urlWithProperties = buildSubscribeUrl(userSettings, userProperties)
    val options = zendesk.faye.SubscriptionOptions(urlWithProperties, 2)
    val subscription = zendesk.faye.SubscribeMessage(appUserPath, options)
    socket.send(subscription)
}
