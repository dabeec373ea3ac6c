/*
 * Empty object with no state; ViewState keeps one shared instance of it.
 */
package com.valnetia.mobilewidget.core;

public final class Placeholder {

    public Placeholder() { }
}
