/*
 * Empty marker interface that declares no methods and adds no behaviour.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public interface CardMethodAction {
}
