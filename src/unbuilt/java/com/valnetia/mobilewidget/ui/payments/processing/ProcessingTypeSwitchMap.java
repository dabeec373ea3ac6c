/*
 * Builds a lookup from ProcessingType ordinal to switch label: ordinal 3 maps to 1, ordinal 1 maps
 * to 2, and every other ordinal stays 0.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public abstract class ProcessingTypeSwitchMap {
    // Maps ProcessingType ordinals to switch case labels.
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$ui$payments$processing$ProcessingType;

    static {
        int[] switchMap = new int[ProcessingType.values().length];
        try {
            switchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$ui$payments$processing$ProcessingType = switchMap;
    }
}
