/*
 * Serializable referral payload in which only author must be supplied. The other fields default to
 * null, and intent defaults to Intent2.PROACTIVE.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageReferralDto(
    val signedCampaignData: String? = null,
    val messages: List<MessageDto>? = null,
    val postback: PostbackDto? = null,
    val author: AuthorDto,
    val intent: Intent2 = Intent2.PROACTIVE
)
