/*
 * Empty final class; its single use is the DeliveryStatus.Companion field.
 */
package com.mr.flutter.plugin.filepicker;

public final class DeliveryStatusCompanion {}
