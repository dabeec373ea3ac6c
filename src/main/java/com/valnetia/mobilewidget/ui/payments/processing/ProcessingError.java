/*
 * Abstract class with no members, serving only as a common supertype.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public abstract class ProcessingError {
}
