/*
 * Creates a W store and a U cache, fetches the credentials repository from the N.e() repository
 * provider, and turns that repository's b flow into the isLoading state through two mapping steps
 * kept in this object's v0.j scope.
 */
package com.valnetia.mobilewidget.ui.loading;

import androidx.lifecycle.v0;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.common.collect.U;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;

import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

// Fields of LoadingViewModel (src/main/java) left out of the build, as they were: kinds of merged classes of
// Firestore and Guava (W, U) that nothing reads, and the loading flag over the absent credentials repository.
abstract class LoadingViewModelLeftOut {

    public final W store;

    public final U cache;

    public final h credentials;

    public final p0 isLoading;

    LoadingViewModelLeftOut() {
        W store = new W(19);
        U cache = new U(9, (byte) 0);
        h credentials = N.e().repoProvider().credentialsRepository;
        // The mapping below reads this.credentials, so the fields must be assigned before the flow
        // is built.
        this.store = store;
        this.cache = cache;
        this.credentials = credentials;
        // The cast needs credentials.b to be an I0 at runtime; any other type throws
        // ClassCastException during construction.
        MappingFlow mappingFlow = new MappingFlow((kotlinx.coroutines.flow.I0) this.credentials.b, 11);
        MappingFlow2 mapping = new MappingFlow2(mappingFlow, 9);
        // isLoading reports false until the mapped credentials state produces its first value.
        this.isLoading = u.H(mapping, v0.j(this), y0.a, Boolean.FALSE);
    }
}
