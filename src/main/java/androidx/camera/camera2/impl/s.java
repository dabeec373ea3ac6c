/*
 * Three constants, declared in order: pre, main and post capture.
 */
package androidx.camera.camera2.impl;

public enum s {
    PRE_CAPTURE,
    MAIN_CAPTURE,
    POST_CAPTURE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
