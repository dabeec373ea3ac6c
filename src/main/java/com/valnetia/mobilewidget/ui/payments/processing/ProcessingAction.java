/*
 * Empty marker interface; implementers supply no methods.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public interface ProcessingAction {
}
