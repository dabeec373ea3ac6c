/*
 * A singleton analytics event with category and source "conversation" and action
 * "conversationAssigned". It is built directly on the superclass rather than on AnalyticsEvent, so
 * it holds no label or destination field. Any two instances are equal, which matches its constant
 * hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationAgentAssigned extends androidx.media3.exoplayer.smoothstreaming.manifest.d {
    public static final ConversationAgentAssigned INSTANCE = new ConversationAgentAssigned("conversation", "conversationAssigned", "conversation");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationAgentAssigned)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 364134382;
    }

    @Override
    public final String toString() {
        return "ConversationAgentAssigned";
    }

    public ConversationAgentAssigned(String category, String action, String source) {
        super(category, action, source);
    }
}
