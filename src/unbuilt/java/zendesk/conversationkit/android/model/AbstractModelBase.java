/*
 * Declares no members; everything it offers comes from the superclass it extends.
 */
package zendesk.conversationkit.android.model;

public abstract class AbstractModelBase extends com.google.firebase.firestore.util.x {}
