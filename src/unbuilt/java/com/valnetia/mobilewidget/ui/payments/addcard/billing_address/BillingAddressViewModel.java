package com.valnetia.mobilewidget.ui.payments.addcard.billing_address;

import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.CountryStateRepository;
import com.valnetia.mobilewidget.core.ui.MutableValue;

import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

public final class BillingAddressViewModel extends F0 {
    public final CountryStateRepository billingAddressManager;
    public final MutableValue addressInput;
    public final c0 queryLiveData;
    public final o0 resultFlow;
    public final b0 stateLiveData;

    public BillingAddressViewModel() {
        this.billingAddressManager = N.e().billingAddressManager();
        // Starts as an empty string, so observers get a defined value before any typing.
        this.addressInput = new MutableValue("");
        this.queryLiveData = new c0();
        // Query changes pass through two chained stages in order, then the flow is shared with
        // this view model passed as its scope.
        this.resultFlow = u.G(u.J(u.J(v0.a(this.queryLiveData), new Y(this, null, 16)), new Y(this, null, 17)), v0.j(this), y0.a, 0);
        // Built from resultFlow, so it must come after that field; swapping these lines would read
        // a null flow.
        this.stateLiveData = E0.b(v0.b(this.resultFlow), new w(22));
    }
}
