/*
 * Stateless PaymentDetails variant, reached through its single shared INSTANCE.
 */
package com.valnetia.mobilewidget.model.local;

public final class DefaultPaymentDetails extends PaymentDetails {
    public static final DefaultPaymentDetails INSTANCE = new DefaultPaymentDetails();
}
