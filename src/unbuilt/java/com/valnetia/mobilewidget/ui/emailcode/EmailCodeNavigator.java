package com.valnetia.mobilewidget.ui.emailcode;

/**
 * Marker interface. Collectors cast its implementation to MobileWidgetMainActivity, so any other
 * implementer fails at that cast.
 */
public interface EmailCodeNavigator {
}
