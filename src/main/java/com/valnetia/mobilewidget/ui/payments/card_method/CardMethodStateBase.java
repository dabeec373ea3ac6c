/*
 * Empty abstract base for card method states such as RunningState.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public abstract class CardMethodStateBase {
}
