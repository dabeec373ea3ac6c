/*
 * Declares an interface with no methods, so implementing it needs no code.
 */
package com.valnetia.mobilewidget.ui.core;

public interface ValnetiaCallback {
}
