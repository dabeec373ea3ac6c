/*
 * Enumerates the three banner kinds, whose ordinals index the table built in BannerTypeMapping.
 */
package zendesk.ui.android.common.buttonbanner;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BannerType {
    NEW_MESSAGES,
    SEE_LATEST,
    FAILED_BANNER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
