/*
 * Empty marker interface with no members and no behavior of its own.
 */
package com.valnetia.mobilewidget.ui.quote;

public interface QuoteMarker {
}
