/*
 * A singleton conversation event with action "conversationOpened" and label "launcher"; its
 * category, source and destination are set by AnalyticsEvent. Because it carries no fields of its
 * own, all instances are equal and share one fixed hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationOpenedLauncher extends AnalyticsEvent {
    public static final ConversationOpenedLauncher INSTANCE = new ConversationOpenedLauncher("conversationOpened", "launcher");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationOpenedLauncher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 518386697;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedLauncher";
    }

    public ConversationOpenedLauncher(String action, String label) {
        super(action, label);
    }
}
