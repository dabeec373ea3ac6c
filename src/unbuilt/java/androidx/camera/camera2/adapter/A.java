/*
 * Lookup table from each UseCaseConfigFactory.CaptureType ordinal to a fixed case number, letting
 * switch statements over capture types index an array.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.impl.UseCaseConfigFactory;

public abstract class A {
    public static final int[] $SwitchMap$androidx$camera$core$impl$UseCaseConfigFactory$CaptureType;

    static {
        // Sized by the current enum's value count, so every ordinal is a valid index; types not
        // listed below keep the value 0.
        int[] ordinals = new int[UseCaseConfigFactory.CaptureType.values().length];
        // Numbers follow listing order, so PREVIEW maps to 2 and VIDEO_CAPTURE to 6. A constant
        // missing at runtime is skipped by its own catch.
        try {
            ordinals[UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UseCaseConfigFactory.CaptureType.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UseCaseConfigFactory.CaptureType.STREAM_SHARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UseCaseConfigFactory.CaptureType.METERING_REPEATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$core$impl$UseCaseConfigFactory$CaptureType = ordinals;
    }
}
