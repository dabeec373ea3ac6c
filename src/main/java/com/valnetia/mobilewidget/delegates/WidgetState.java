/*
 * Ten read-only LiveData streams that the UI observes; WidgetStateHolder builds each once and
 * returns it from its getter.
 */
package com.valnetia.mobilewidget.delegates;

import androidx.lifecycle.LiveData;

public interface WidgetState {
    LiveData getCanSubmit();
    LiveData getCancelEnabled();
    LiveData getIsValid();
    LiveData getSubmitEnabled();
    LiveData getHints();
    LiveData getSummary();
    LiveData getIsLoading();
    LiveData getErrorMessage();
    LiveData getErrorVisible();
    LiveData getTitle();
}
