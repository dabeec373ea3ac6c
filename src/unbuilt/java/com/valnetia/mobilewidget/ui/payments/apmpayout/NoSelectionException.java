/*
 * A singleton Throwable whose stack trace is captured once, when INSTANCE is created, not at each
 * throw.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

public final class NoSelectionException extends Throwable {
    public static final NoSelectionException INSTANCE = new NoSelectionException();
}
