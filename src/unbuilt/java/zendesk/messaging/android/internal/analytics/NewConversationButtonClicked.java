/*
 * A singleton analytics event with category and source "conversation" and action
 * "newConversationButtonClicked". It is built directly on the superclass, not on AnalyticsEvent,
 * so it carries no label or destination. All instances are equal and share one fixed hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class NewConversationButtonClicked extends androidx.media3.exoplayer.smoothstreaming.manifest.d {
    public static final NewConversationButtonClicked INSTANCE = new NewConversationButtonClicked("conversation", "newConversationButtonClicked", "conversation");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewConversationButtonClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1284460180;
    }

    @Override
    public final String toString() {
        return "NewConversationButtonClicked";
    }

    public NewConversationButtonClicked(String category, String action, String source) {
        super(category, action, source);
    }
}
