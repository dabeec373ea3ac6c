/*
 * Builds a table from each Placement ordinal to a fixed case number, TOP 1, BOTTOM 2 and
 * HORIZONTAL 3, so that switch statements can branch on a placement. Slots that are never set stay
 * 0.
 */
package zendesk.core.ui.android.internal.xml;

public abstract class PlacementSwitchMap {
    public static final int[] $SwitchMap$zendesk$core$ui$android$internal$xml$Placement;

    static {
        int[] iArr = new int[Placement.values().length];
        // Each store has its own guard, so a constant that is absent at run time leaves only its
        // slot at 0 and class setup still finishes.
        try {
            iArr[Placement.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Placement.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Placement.HORIZONTAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$zendesk$core$ui$android$internal$xml$Placement = iArr;
    }
}
