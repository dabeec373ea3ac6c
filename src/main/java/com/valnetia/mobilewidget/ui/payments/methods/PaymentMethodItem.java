package com.valnetia.mobilewidget.ui.payments.methods;

/**
 * Memberless interface; implementers share nothing but this type.
 */
public interface PaymentMethodItem {
}
