/*
 * Lookup tables that turn an enum constant into a switch case number, indexed by the constant's
 * ordinal(). For ValnetiaEnvironment, PROD reads 1, SANDBOX reads 2 and any other constant reads
 * 0.
 */
package com.valnetia.mobilewidget.core;

import com.valnetia.mobilewidget.ValnetiaGPayEnvironment;
import com.valnetia.mobilewidget.api.ValnetiaEnvironment;

public abstract class EnvironmentSwitchMaps {
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment;
    public static final int[] $SwitchMap$com$valnetia$mobilewidget$ValnetiaGPayEnvironment;

    static {
        // The array is sized to the enum's runtime constant count. Each NoSuchFieldError catch
        // lets the class still load if that constant is missing at runtime, and its slot then
        // stays 0.
        int[] environmentMap = new int[ValnetiaEnvironment.values().length];
        try {
            environmentMap[ValnetiaEnvironment.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[ValnetiaEnvironment.SANDBOX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$api$ValnetiaEnvironment = environmentMap;
        // Only PROD is mapped for ValnetiaGPayEnvironment, so every other constant reads 0.
        int[] gPayMap = new int[ValnetiaGPayEnvironment.values().length];
        try {
            gPayMap[ValnetiaGPayEnvironment.PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valnetia$mobilewidget$ValnetiaGPayEnvironment = gPayMap;
    }
}
