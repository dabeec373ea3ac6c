package com.valnetia.mobilewidget.ui.payments.card_method;

/**
 * Implemented by the activity that hosts the card-method fragments. StateCollector casts it
 * straight to MobileWidgetMainActivity, so any other implementation fails with ClassCastException.
 */
public interface CardMethodHost {
}
