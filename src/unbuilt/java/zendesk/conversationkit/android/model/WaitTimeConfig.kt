/*
 * Immutable holder of three flags and two integer settings, one of them nullable.
 */
package zendesk.conversationkit.android.model

@Poko
public class WaitTimeConfig(
    public val waitTimeEnabled: Boolean,
    public val queuePositionEnabled: Boolean,
    public val onlyDecreasingQueue: Boolean,
    public val waitTimeOverride: Int?,
    public val queuePollingInterval: Int,
)
