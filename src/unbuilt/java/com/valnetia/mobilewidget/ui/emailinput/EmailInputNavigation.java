package com.valnetia.mobilewidget.ui.emailinput;

/**
 * Empty marker interface. It declares no methods for an implementer to provide.
 */
public interface EmailInputNavigation {
}
