package zendesk.android.events;

import kotlin.enums.EnumEntries;

public enum l {
  CONVERSATION_LIST;

  /**
   * values() holds exactly one constant, CONVERSATION_LIST.
   */
  private static final EnumEntries $ENTRIES = com.google.firebase.firestore.remote.p.q(values());
}
