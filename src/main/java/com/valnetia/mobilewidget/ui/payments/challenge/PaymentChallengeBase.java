/*
 * Abstract class with no members, so subclasses gain nothing beyond Object.
 */
package com.valnetia.mobilewidget.ui.payments.challenge;

public abstract class PaymentChallengeBase {
}
