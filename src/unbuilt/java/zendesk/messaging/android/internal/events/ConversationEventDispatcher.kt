/*
 * Builds public Zendesk events for messaging actions and hands each one to the dispatchEvent
 * callback given at construction. Every event gets a fresh random UUID string as its id and the
 * current time in epoch seconds, followed by any payload specific to its kind. Apart from the
 * callback, the class keeps no state.
 */
package zendesk.messaging.android.internal.events

import java.util.Date
import java.util.UUID
import zendesk.android.events.ArticleClicked
import zendesk.android.events.ArticleData
import zendesk.android.events.ConversationEvent
import zendesk.android.events.ConversationExtensionOpened
import zendesk.android.events.ExtensionOpenedData
import zendesk.android.events.MessagingClosed
import zendesk.android.events.MessagingOpened
import zendesk.android.events.ProactiveMessageDisplayed
import zendesk.android.events.ProactiveMessageDisplayedDetails
import zendesk.android.events.ZendeskEvent
import zendesk.conversationkit.android.ConversationKit
import zendesk.core.android.internal.toEpochSeconds

internal class ConversationEventDispatcher(
    private val dispatchEvent: (ZendeskEvent) -> Unit,
    conversationKit: ConversationKit
) {

    init {
        conversationKit.addEventListener { }
    }

    /**
     * Reports a clicked help article. The article id and the possibly null title go into
     * ArticleData unchanged.
     */
    fun dispatchEventWithValue(articleId: Long, title: String?) {
        dispatchEvent(
            ArticleClicked(
                UUID.randomUUID().toString(),
                Date().toEpochSeconds(),
                ArticleData(articleId, title)
            )
        )
    }

    /**
     * Reports that a conversation extension was opened, pairing the conversation id with the
     * extension's url.
     */
    fun dispatchConversationUrlEvent(conversationId: String, url: String) {
        dispatchEvent(
            ConversationExtensionOpened(
                UUID.randomUUID().toString(),
                Date().toEpochSeconds(),
                ExtensionOpenedData(conversationId, url)
            )
        )
    }

    fun dispatchConversationEvent(conversationId: String) {
        dispatchEvent(
            ConversationEvent(
                UUID.randomUUID().toString(),
                Date().toEpochSeconds(),
                conversationId
            )
        )
    }

    /**
     * The opened and closed events carry only their id and timestamp, with no payload.
     */
    fun dispatchMessagingOpened() {
        dispatchEvent(MessagingOpened(UUID.randomUUID().toString(), Date().toEpochSeconds()))
    }

    fun dispatchMessagingClosed() {
        dispatchEvent(MessagingClosed(UUID.randomUUID().toString(), Date().toEpochSeconds()))
    }

    /**
     * Reports that a proactive message was displayed, carrying its numeric id together with the
     * campaign id string.
     */
    fun dispatchCampaignEvent(proactiveMessageId: Int, campaignId: String) {
        dispatchEvent(
            ProactiveMessageDisplayed(
                UUID.randomUUID().toString(),
                Date().toEpochSeconds(),
                ProactiveMessageDisplayedDetails(
                    proactiveMessageId,
                    campaignId
                )
            )
        )
    }
}
