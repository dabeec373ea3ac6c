/*
 * Lookup table from each CameraInternal.State ordinal to a fixed case number from 1 to 5, so
 * switch statements over camera states can index an array instead of comparing constants.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.CameraInternal;

public abstract class t {
    public static final int[] $SwitchMap$androidx$camera$core$impl$CameraInternal$State;

    static {
        // Sized by the runtime enum's value count, so every ordinal is a valid index; a state not
        // listed keeps 0.
        int[] ordinals = new int[CameraInternal.State.values().length];
        // Numbers follow listing order, for example OPEN maps to 3 and PENDING_OPEN to 5; each try
        // skips a constant absent at runtime.
        try {
            ordinals[CameraInternal.State.CLOSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraInternal.State.OPENING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraInternal.State.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraInternal.State.CLOSING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CameraInternal.State.PENDING_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$core$impl$CameraInternal$State = ordinals;
    }
}
