/*
 * Marker interface with no members; WidgetStateRepository implements it.
 */
package com.valnetia.mobilewidget.repository;

public interface WidgetRepository {
}
