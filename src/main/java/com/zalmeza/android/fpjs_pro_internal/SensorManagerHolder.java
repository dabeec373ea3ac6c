/*
 * Wraps one SensorManager in a final field, next to two static int fields that have no behaviour
 * of their own here.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

public final class SensorManagerHolder {
    public final SensorManager sensorManager;

    public SensorManagerHolder(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public static int state;

    public static int counter = 1;
}
