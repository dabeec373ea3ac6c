package com.valnetia.mobilewidget.ui.frictionless;

/**
 * Empty marker. FrictionlessStateCollector casts its implementer to MobileWidgetMainActivity to
 * navigate.
 */
public interface FrictionlessNavigation {
}
