/*
 * Declares an empty final class with no members or behaviour.
 */
package com.valnetia.mobilewidget.api;

public final class ReservedMarkerE {
}
