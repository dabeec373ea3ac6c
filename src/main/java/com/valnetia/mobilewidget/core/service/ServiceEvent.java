/*
 * Abstract base for the events that ServiceEventCollector mode 0 handles.
 */
package com.valnetia.mobilewidget.core.service;

public abstract class ServiceEvent {
}
