/*
 * Maps Z1 ordinals to switch case numbers, DEBUG to 1 and INFO to 2, and leaves all others at 0; a
 * missing constant is skipped.
 */
package com.valnetia.mobilewidget.ui.loading;

import io.sentry.Z1;

public abstract class SentryLevelSwitchMap {
    public static final int[] $SwitchMap$io$sentry$Z1;

    static {
        int[] is = new int[Z1.values().length];
        try {
            is[Z1.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Z1.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$sentry$Z1 = is;
    }
}
