/*
 * A singleton conversation event with action "firstMessageSent" and label "inputField"; its
 * category, source and destination are set by AnalyticsEvent. It has no fields of its own, so all
 * instances are equal and share one constant hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class FirstUserMessageSentInputField extends AnalyticsEvent {
    public static final FirstUserMessageSentInputField INSTANCE = new FirstUserMessageSentInputField("firstMessageSent", "inputField");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstUserMessageSentInputField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1063174161;
    }

    @Override
    public final String toString() {
        return "FirstUserMessageSentInputField";
    }

    public FirstUserMessageSentInputField(String action, String label) {
        super(action, label);
    }
}
