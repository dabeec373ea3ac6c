/*
 * A singleton conversation event with action "firstMessageSent" and label "quickReply";
 * AnalyticsEvent fills in its category, source and destination. With no state of its own, any two
 * instances are equal, and the hash code is a fixed constant.
 */
package zendesk.messaging.android.internal.analytics;

public final class FirstUserMessageSentQuickReply extends AnalyticsEvent {
    public static final FirstUserMessageSentQuickReply INSTANCE = new FirstUserMessageSentQuickReply("firstMessageSent", "quickReply");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstUserMessageSentQuickReply)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1367130558;
    }

    @Override
    public final String toString() {
        return "FirstUserMessageSentQuickReply";
    }

    public FirstUserMessageSentQuickReply(String action, String label) {
        super(action, label);
    }
}
