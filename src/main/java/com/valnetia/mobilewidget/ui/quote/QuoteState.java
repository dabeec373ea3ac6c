/*
 * Declares no members; the quote layout listener casts the fragment host through it.
 */
package com.valnetia.mobilewidget.ui.quote;

public interface QuoteState {
}
