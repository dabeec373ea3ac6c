/*
 * Declares an empty final class with no fields or methods.
 */
package com.valnetia.mobilewidget.api.data;

public final class EmptyDataMarkerTwo {}
