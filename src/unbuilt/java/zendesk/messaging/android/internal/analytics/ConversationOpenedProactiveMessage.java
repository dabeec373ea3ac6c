/*
 * A singleton conversation event with action "conversationOpened" and label "proactiveMessage";
 * AnalyticsEvent supplies its category, source and destination. With no fields of its own, any two
 * instances compare equal, and its hash code is a single fixed constant.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationOpenedProactiveMessage extends AnalyticsEvent {
    public static final ConversationOpenedProactiveMessage INSTANCE = new ConversationOpenedProactiveMessage("conversationOpened", "proactiveMessage");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationOpenedProactiveMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1526497283;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedProactiveMessage";
    }

    public ConversationOpenedProactiveMessage(String action, String label) {
        super(action, label);
    }
}
