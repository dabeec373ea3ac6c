/*
 * Empty abstract base type with no members or state of its own.
 */
package com.valnetia.mobilewidget.ui.quote;

public abstract class QuoteUiState {
}
