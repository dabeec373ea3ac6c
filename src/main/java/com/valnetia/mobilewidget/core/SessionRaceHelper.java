/*
 * Marker interface with no members, implemented by the activity tracker.
 */
package com.valnetia.mobilewidget.core;

public interface SessionRaceHelper { }
