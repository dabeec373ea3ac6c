/*
 * Maps each MessageActionType ordinal to a fixed case number so that switch statements can branch
 * on the action type: BUY 1, LINK 2, LOCATION_REQUEST 3, POSTBACK 4, REPLY 5, SHARE 6 and WEBVIEW
 * 7. The table is sized to the enum's current constant count, so any constant not listed here
 * keeps the value 0.
 */
package zendesk.conversationkit.android.model;

public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$zendesk$conversationkit$android$model$MessageActionType;

    static {
        int[] iArr = new int[MessageActionType.values().length];
        // A constant that is missing at run time throws NoSuchFieldError here. Catching it leaves
        // that slot at 0 and lets the rest of the table build.
        try {
            iArr[MessageActionType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.LOCATION_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.POSTBACK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.REPLY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[MessageActionType.WEBVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$zendesk$conversationkit$android$model$MessageActionType = iArr;
    }
}
