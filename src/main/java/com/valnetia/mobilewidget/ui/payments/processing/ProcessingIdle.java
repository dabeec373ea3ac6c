/*
 * One idle ProcessingState value, built in the static initializer and shared through instance.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public final class ProcessingIdle extends ProcessingState {
    public static final ProcessingIdle instance;

    static {
        ProcessingIdle processingIdle = new ProcessingIdle();
        instance = processingIdle;
    }
}
