/*
 * Empty base type that lets headers and currency entries share one list.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

public abstract class PickerItem {
}
