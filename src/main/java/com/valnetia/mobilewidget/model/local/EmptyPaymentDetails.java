/*
 * Stateless PaymentDetails variant, reached through one shared INSTANCE field.
 */
package com.valnetia.mobilewidget.model.local;

public final class EmptyPaymentDetails extends PaymentDetails {
    public static final EmptyPaymentDetails INSTANCE = new EmptyPaymentDetails();
}
