/*
 * Empty abstract base class with no fields or methods.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public abstract class CardMethodBase {
}
