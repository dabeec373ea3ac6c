/*
 * Names two kinds of interaction, and pairs each with the lowercase string that is reported to
 * analytics.
 */
package zendesk.messaging.android.internal.analytics;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum InteractionType {
    CLICK("click"),
    AUTOMATICAL("automatical");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String analyticsValue;

    InteractionType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    /**
     * Returns the string given at construction; for example, CLICK gives "click" and AUTOMATICAL
     * gives "automatical".
     */
    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }
}
