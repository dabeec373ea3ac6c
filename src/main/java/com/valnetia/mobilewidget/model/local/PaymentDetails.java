/*
 * Abstract base for payment detail variants such as DefaultPaymentDetails and EmptyPaymentDetails.
 */
package com.valnetia.mobilewidget.model.local;

public abstract class PaymentDetails {
}
