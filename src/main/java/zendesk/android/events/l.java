/*
 * Enumerates the single constant CONVERSATION_LIST, plus its Kotlin entries list.
 */
package zendesk.android.events;

import kotlin.enums.EnumEntries;

public enum l {
  CONVERSATION_LIST;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
