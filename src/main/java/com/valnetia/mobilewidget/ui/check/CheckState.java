/*
 * Common base type for check screen states; it declares no members.
 */
package com.valnetia.mobilewidget.ui.check;

public abstract class CheckState {
}
