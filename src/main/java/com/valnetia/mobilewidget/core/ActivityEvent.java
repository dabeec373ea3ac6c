/*
 * Common base type of the create and destroy events that the activity tracker puts into its
 * channels.
 */
package com.valnetia.mobilewidget.core;

public abstract class ActivityEvent {
}
