/*
 * Lookup table from each i0 constant's ordinal to a fixed case number from 1 to 3, so switch
 * statements over i0 can index it.
 */
package androidx.camera.camera2.adapter;

public abstract class k0 {
    public static final int[] $SwitchMap$androidx$camera$camera2$adapter$i0;

    static {
        int[] ordinals = new int[i0.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves its slot
        // at 0 instead of failing class setup.
        try {
            ordinals[i0.WITHOUT_FEATURE_COMBO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[i0.WITH_FEATURE_COMBO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[i0.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$camera2$adapter$i0 = ordinals;
    }
}
