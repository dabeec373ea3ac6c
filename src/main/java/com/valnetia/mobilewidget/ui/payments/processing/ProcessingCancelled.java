/*
 * One cancelled ProcessingState value, built in the static initializer and shared through the
 * instance field.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public final class ProcessingCancelled extends ProcessingState {
    public static final ProcessingCancelled instance;

    static {
        ProcessingCancelled processingCancelled = new ProcessingCancelled();
        instance = processingCancelled;
    }
}
