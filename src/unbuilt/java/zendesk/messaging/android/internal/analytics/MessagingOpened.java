/*
 * A singleton analytics event with category and source "messenger" and action "open", built
 * directly on the superclass, so it has no label or destination. Any two instances compare equal,
 * which is consistent with its constant hash code.
 */
package zendesk.messaging.android.internal.analytics;

public final class MessagingOpened extends androidx.media3.exoplayer.smoothstreaming.manifest.d {
    public static final MessagingOpened INSTANCE = new MessagingOpened("messenger", "open", "messenger");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessagingOpened)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2071925301;
    }

    @Override
    public final String toString() {
        return "MessagingOpened";
    }

    public MessagingOpened(String category, String action, String source) {
        super(category, action, source);
    }
}
