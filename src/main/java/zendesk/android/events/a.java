/*
 * Enumerates AGENT_WORKSPACE and AGENT_COPILOT, with a Kotlin entries list in declaration order.
 */
package zendesk.android.events;

import kotlin.enums.EnumEntries;

public enum a {
  AGENT_WORKSPACE,
  AGENT_COPILOT;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
