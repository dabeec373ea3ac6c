/*
 * A singleton conversation event with action "conversationOpened" and label "notification"; its
 * category, source and destination are supplied by AnalyticsEvent. It has no state of its own, so
 * all instances are equal and return the same fixed hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationOpenedNotification extends AnalyticsEvent {
    public static final ConversationOpenedNotification INSTANCE = new ConversationOpenedNotification("conversationOpened", "notification");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationOpenedNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1442255060;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedNotification";
    }

    public ConversationOpenedNotification(String action, String label) {
        super(action, label);
    }
}
