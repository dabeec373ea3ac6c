package com.valnetia.mobilewidget.delegates;

import androidx.lifecycle.LiveData;

/**
 * Read-only widget state: every member is a getter, and there are no setters.
 */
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

    // The other values the quote details sheet (TransactionDetailsBinding) shows; a state that has none of them
    // leaves those rows empty.
    default LiveData<String> getFooterLabel() { return null; }
    default LiveData<String> getNote() { return null; }
    default LiveData<Boolean> getFooterVisible() { return null; }
    default LiveData<String> getStatus() { return null; }
    default LiveData<Boolean> getContainerVisible() { return null; }
    default LiveData<AmountTo> getAmount() { return null; }
    default LiveData<Boolean> getDetailsVisible() { return null; }
    default LiveData<Boolean> getNoteVisible() { return null; }
    default LiveData<String> getSecondaryText() { return null; }
}
