/*
 * Three delivery outcomes, plus result-code constants for canceled (0) and ok (-1) and one shared
 * companion instance.
 */
package com.mr.flutter.plugin.filepicker;

import org.jetbrains.annotations.NotNull;

public enum DeliveryStatus {
    DELIVER,
    CANCEL,
    FAIL;

    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;
    @NotNull
    public static final DeliveryStatusCompanion Companion = new DeliveryStatusCompanion();
}
