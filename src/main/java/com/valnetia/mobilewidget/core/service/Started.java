/*
 * Singleton ServiceEvent with no data; mode 0 of ServiceEventCollector ignores it.
 */
package com.valnetia.mobilewidget.core.service;

public final class Started extends ServiceEvent {
    public static final Started instance = new Started();
}
