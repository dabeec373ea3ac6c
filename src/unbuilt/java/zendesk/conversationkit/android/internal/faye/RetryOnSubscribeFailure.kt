/*
 * Handles a Faye client error by retrying the subscription and the socket connection, each counter
 * capped by the user's maxConnectionAttempts, and resets the connection once either counter
 * reaches it.
 */
package zendesk.conversationkit.android.internal.faye

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.ConfigHolder
import zendesk.conversationkit.android.internal.UnitEvent
import zendesk.conversationkit.android.internal.user.data.UserRepository

internal suspend fun FayeClient.RetryOnSubscribeFailure(event: zendesk.faye.FayeClientError, error: Exception) {
    // try reconnecting using the socket
    val settings = (userHolder.b as UserRepository).currentUser().settings
    // Only subscribe failures relaunch the subscriber, in its own coroutine so this call does not
    // wait for it.
    if (event == zendesk.faye.FayeClientError.CLIENT_SUBSCRIBE_FAILED_ERROR &&
        subscribeRetries < settings.maxConnectionAttempts
    ) {
        subscribeRetries += 1
        scope.launch { AppUserFayeSubscriber() }
        eventChannel.send(UnitEvent)
    }
    // Skipped while a realtime connection is already in progress.
    if (state.value != ConfigHolder.CONNECTING_REALTIME &&
        reconnectAttempts < settings.maxConnectionAttempts
    ) {
        val delayInterval = settings.retryInterval
        // E.g. retryInterval 5 with a seconds unit waits 5000 ms.
        delay(settings.timeUnit.toMillis(delayInterval))
        reconnectAttempts++
        socket.send(zendesk.faye.ConnectMessage())
    }
    // SendSubscribeMessage sets reconnectAttempts back to 0.
    if (reconnectAttempts >= settings.maxConnectionAttempts) {
        resetConnection()
    }
    if (subscribeRetries >= settings.maxConnectionAttempts) {
        resetConnection()
    }
}
