/*
 * A singleton analytics event with category and source "conversation" and action
 * "conversationRequested". It is built directly on the superclass rather than on AnalyticsEvent,
 * so it stores no label or destination. Any two instances are equal, which matches the fixed hash
 * code.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationWithAgentRequested extends androidx.media3.exoplayer.smoothstreaming.manifest.d {
    public static final ConversationWithAgentRequested INSTANCE = new ConversationWithAgentRequested("conversation", "conversationRequested", "conversation");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationWithAgentRequested)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1959336244;
    }

    @Override
    public final String toString() {
        return "ConversationWithAgentRequested";
    }

    public ConversationWithAgentRequested(String category, String action, String source) {
        super(category, action, source);
    }
}
