/*
 * Enumerates four constants, DISCONNECTED through CONNECTED_REALTIME, with a Kotlin entries list
 * built from values().
 */
package zendesk.android.events;

import kotlin.enums.EnumEntries;

public enum d {
  DISCONNECTED,
  CONNECTED,
  CONNECTING_REALTIME,
  CONNECTED_REALTIME;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
