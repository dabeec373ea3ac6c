/*
 * Builds a search pipeline for billing address choices. Each query set on queryLiveData becomes a
 * flow value, goes through a load step and then a filter step, and the results are shared and
 * mapped into stateLiveData for the screen. Because both steps use transformLatest, a newer query
 * cancels the work still running for an older one. addressInput is a separate value that starts as
 * an empty string.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.valnetia.mobilewidget.CountryStateRepository;
import com.valnetia.mobilewidget.core.ui.MutableValue;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class BillingAddressViewModel extends ViewModel {
    public final CountryStateRepository billingAddressManager;
    public final MutableValue addressInput;
    public final MutableLiveData queryLiveData;
    public final SharedFlow resultFlow;
    public final LiveData stateLiveData;

    public BillingAddressViewModel() {
        this.billingAddressManager = PipelineUtilsKt.requireWidget().billingAddressManager();
        this.addressInput = new MutableValue("");
        this.queryLiveData = new MutableLiveData();
        // Sharing starts eagerly in the view model scope, so the pipeline runs from construction
        // until the view model is cleared. Replay is 0, so a collector that subscribes after a
        // result was emitted never receives that result, only later ones.
        this.resultFlow = FlowKt.shareIn(FlowKt.transformLatest(FlowKt.transformLatest(FlowLiveDataConversions.asFlow(this.queryLiveData), BillingAddressQueryKt.loadItems(this)), BillingAddressQueryKt.filterItems(this)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 0);
        this.stateLiveData = Transformations.map(FlowLiveDataConversions.asLiveData(this.resultFlow), new w(22));
    }
}
