package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.CameraInternal;

public abstract class r {
    public static final int[] $SwitchMap$androidx$camera$core$impl$CameraInternal$State;

    static {
        int[] ordinals = new int[CameraInternal.State.values().length];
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
