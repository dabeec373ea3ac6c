package com.valnetia.mobilewidget.ui.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Function0 for ValnetiaLoadingActivity, chosen by id. Id 0 starts polling and id 1 loads the
 * invoice. Any other id sends Unit to the view model's retryChannel.
 */
public final class LoadingActivityAction implements Function0 {
    public final int id;
    public final ValnetiaLoadingActivity activity;

    public LoadingActivityAction(ValnetiaLoadingActivity valnetiaLoadingActivity, int i) {
        this.id = i;
        this.activity = valnetiaLoadingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        ValnetiaLoadingActivity valnetiaLoadingActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ValnetiaLoadingActivity.DEFAULT_STEP;
                valnetiaLoadingActivity.startPollingRequest();
                return unit;
            case 1:
                int i3 = ValnetiaLoadingActivity.DEFAULT_STEP;
                valnetiaLoadingActivity.loadInvoice();
                return unit;
            // retryChannel is the source of LoadingViewModel.retryEvents, so this triggers that
            // pipeline.
            default:
                ((LoadingViewModel) valnetiaLoadingActivity.viewModelProvider.getValue()).retryChannel.tryEmit(unit);
                return unit;
        }
    }
}
