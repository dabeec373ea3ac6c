package com.valnetia.mobilewidget.ui.payments.manual;

/**
 * Marker interface with no methods.
 */
public interface ManualPaymentListener {
}
