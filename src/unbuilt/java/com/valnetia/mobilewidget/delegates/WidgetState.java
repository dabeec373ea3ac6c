package com.valnetia.mobilewidget.delegates;

import androidx.lifecycle.b0;
import androidx.lifecycle.j;

/**
 * Read-only widget state: every member is a getter, and there are no setters.
 */
public interface WidgetState {
    j getCanSubmit();
    j getCancelEnabled();
    j getIsValid();
    j getSubmitEnabled();
    j getHints();
    j getSummary();
    j getIsLoading();
    b0 getErrorMessage();
    b0 getErrorVisible();
    b0 getTitle();
}
