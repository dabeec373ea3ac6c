/*
 * Enumerates USER and BUSINESS, with a Kotlin entries list built from values().
 */
package zendesk.android.events;

import kotlin.enums.EnumEntries;

public enum S {
  USER,
  BUSINESS;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
