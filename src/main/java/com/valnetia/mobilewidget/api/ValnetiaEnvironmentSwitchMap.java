/*
 * Builds once, at class load, the table that a switch over ValnetiaEnvironment uses to turn a
 * constant into a fixed case number.
 */
package com.valnetia.mobilewidget.api;

/**
 * Maps each ValnetiaEnvironment ordinal to a case number from 1 to 4. Any ordinal not assigned below
 * stays 0.
 */
public abstract class ValnetiaEnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment;

    static {
        // Sized from values(), so every ordinal present at runtime has a slot.
        int[] iArr = new int[ValnetiaEnvironment.values().length];
        // Each assignment is guarded on its own, so a constant missing at runtime leaves its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[ValnetiaEnvironment.SANDBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValnetiaEnvironment.QA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValnetiaEnvironment.PROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ValnetiaEnvironment.DEV.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment = iArr;
    }
}
