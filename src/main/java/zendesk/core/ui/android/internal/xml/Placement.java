/*
 * Lists the three placement values, top, bottom and horizontal, along with their entries list.
 */
package zendesk.core.ui.android.internal.xml;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Placement {
    TOP,
    BOTTOM,
    HORIZONTAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
