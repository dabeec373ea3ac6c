/*
 * Member-less interface that adds no methods or state to implementers.
 */
package com.valnetia.mobilewidget.ui;

public interface WidgetState {
}
