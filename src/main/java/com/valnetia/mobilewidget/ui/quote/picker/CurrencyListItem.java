/*
 * Empty abstract base type for currency list rows, with no members.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

public abstract class CurrencyListItem {
}
