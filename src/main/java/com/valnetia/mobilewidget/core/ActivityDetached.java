/*
 * Stateless singleton event that the activity tracker offers when a tracked activity is destroyed.
 */
package com.valnetia.mobilewidget.core;

public final class ActivityDetached extends ActivityEvent {
    public static final ActivityDetached INSTANCE = new ActivityDetached();
}
