/*
 * A singleton conversation event with action "conversationOpened" and label
 * "existingConversation"; its category, source and destination come from AnalyticsEvent. It has no
 * fields of its own, so any two instances are equal and the hash code is a fixed constant.
 */
package zendesk.messaging.android.internal.analytics;

public final class ConversationOpenedExistingConversation extends AnalyticsEvent {
    public static final ConversationOpenedExistingConversation INSTANCE = new ConversationOpenedExistingConversation("conversationOpened", "existingConversation");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationOpenedExistingConversation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -248578921;
    }

    @Override
    public final String toString() {
        return "ConversationOpenedExistingConversation";
    }

    public ConversationOpenedExistingConversation(String action, String label) {
        super(action, label);
    }
}
