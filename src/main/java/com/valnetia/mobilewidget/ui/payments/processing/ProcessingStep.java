/*
 * Four distinct ProcessingState values built in the static initializer, one to four in order; with
 * no equals override, each equals only itself.
 */
package com.valnetia.mobilewidget.ui.payments.processing;

public final class ProcessingStep extends ProcessingState {
    public static final ProcessingStep stepFour;
    public static final ProcessingStep stepOne;
    public static final ProcessingStep stepThree;
    public static final ProcessingStep stepTwo;

    static {
        stepOne = new ProcessingStep();
        stepTwo = new ProcessingStep();
        stepThree = new ProcessingStep();
        stepFour = new ProcessingStep();
    }
}
