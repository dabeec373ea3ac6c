/*
 * Lookup table indexed by CardDetails ordinal. Only index 2 is set to 1 and every other index
 * stays 0, so CardMethodMapper chooses GooglePayMethod only for that one constant.
 */
package com.valnetia.mobilewidget.core.mapper;

import com.valnetia.mobilewidget.model.response.CardDetails;

public abstract class CardMethodSwitchMap {
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$model$response$CardDetails;

    static {
        // Sized to the enum's constant count so that any ordinal lookup stays in bounds.
        int[] map = new int[CardDetails.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$valnetia$mobilewidget$model$response$CardDetails = map;
    }
}
