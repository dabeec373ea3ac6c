/*
 * Three constants; a() returns the Kotlin entries list, built once from values() when the class
 * loads.
 */
package androidx.camera.camera2.impl;

public enum y1 {
    SESSION_CONFIG,
    DEFAULT,
    CAMERA2_CAMERA_CONTROL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries a() {
        return $ENTRIES;
    }
}
