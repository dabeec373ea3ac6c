/*
 * A singleton conversation event with action "conversationOpened" and label
 * "newConversationButton"; its category, source and destination come from AnalyticsEvent. It adds
 * no fields, so equality holds between any two instances and the hash code is a fixed constant.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationOpenedNewConversationButton extends AnalyticsEvent {
    public static final ConversationOpenedNewConversationButton INSTANCE = new ConversationOpenedNewConversationButton("conversationOpened", "newConversationButton");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationOpenedNewConversationButton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 91082124;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedNewConversationButton";
    }

    public ConversationOpenedNewConversationButton(String action, String label) {
        super(action, label);
    }
}
