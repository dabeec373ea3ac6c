/*
 * Empty marker interface in the bank list package; it declares no members.
 */
package com.valnetia.mobilewidget.ui.trustly;

public interface ActionMarker {
}
