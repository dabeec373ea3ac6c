/*
 * Base for conversation analytics events. It fixes both the category and the source to
 * "conversation", sends each event to the default destination, and lets subclasses supply the
 * action and label. The same category, action and source are also passed to the superclass
 * constructor, and the overridden accessors return this class's own copies of them.
 */
package zendesk.messaging.android.internal.analytics;

import zendesk.analyticskit.android.model.AnalyticsDestination;
import zendesk.analyticskit.android.model.DefaultAnalyticsDestination;

public abstract class AnalyticsEvent extends androidx.media3.exoplayer.smoothstreaming.manifest.d {
    public final String category;
    public final String action;
    public final String source;
    public final AnalyticsDestination destination;
    /**
     * The label is only stored here; none of the overridden accessors in this class return it.
     */
    public final String label;

    public AnalyticsEvent(String action, String label) {
        super("conversation", action, "conversation");
        this.category = "conversation";
        this.action = action;
        this.source = "conversation";
        this.destination = DefaultAnalyticsDestination.INSTANCE;
        this.label = label;
    }

    /**
     * Returns the action given at construction, for example "conversationOpened" for the
     * opened-conversation events.
     */
    @Override
    public final String c() {
        return this.action;
    }

    @Override
    public final String d() {
        return this.category;
    }

    @Override
    public final String e() {
        return this.source;
    }

    @Override
    public final AnalyticsDestination g() {
        return this.destination;
    }
}
