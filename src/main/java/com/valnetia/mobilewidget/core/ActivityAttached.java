/*
 * Stateless singleton event that the activity tracker offers when a tracked activity is created.
 */
package com.valnetia.mobilewidget.core;

public final class ActivityAttached extends ActivityEvent {
    public static final ActivityAttached INSTANCE = new ActivityAttached();
}
