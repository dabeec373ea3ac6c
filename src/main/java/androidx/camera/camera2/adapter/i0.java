/*
 * Three modes for feature combinations: without them, with them, or first without and then with
 * them.
 */
package androidx.camera.camera2.adapter;

import kotlin.enums.EnumEntries;

public enum i0 {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    i0() {
    }
}
