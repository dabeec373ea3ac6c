/*
 * Maps each ValnetiaEnvironment ordinal to a switch case number: PROD reads 1 and every other
 * constant reads 0. If PROD is missing at runtime, the table is left all zero.
 */
package com.valnetia.mobilewidget.core;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;

public abstract class ProdEnvironmentSwitch {
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment;

    static {
        int[] map = new int[ValnetiaEnvironment.values().length];
        try {
            map[ValnetiaEnvironment.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment = map;
    }
}
