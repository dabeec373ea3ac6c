/*
 * Builds a lookup from TransactionStatus2 ordinal to switch label: ordinals 7, 1, 11, 4, 3 and 0
 * map to 1 through 6 in that order, and every other ordinal stays 0. For example, ordinal 4 gives
 * 4 and ordinal 2 gives 0.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

import com.valnetia.mobilewidget.model.response.TransactionStatus2;

public abstract class ResponseStatusMapping {
    // Maps TransactionStatus2 ordinals to switch case labels.
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$model$response$TransactionStatus2;

    static {
        int[] switchMap = new int[TransactionStatus2.values().length];
        try {
            switchMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[11] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$model$response$TransactionStatus2 = switchMap;
    }
}
