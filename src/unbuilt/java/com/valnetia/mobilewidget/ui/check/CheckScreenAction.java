package com.valnetia.mobilewidget.ui.check;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.v0;

import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action bound to a fragment. Kind 0 launches a coroutine for the view model, and
 * any other kind opens the support article.
 */
public final class CheckScreenAction implements Function0 {
    public final int kind;
    public final CoolOffFragment fragment;

    public CheckScreenAction(CoolOffFragment coolOffFragment, int i) {
        this.kind = i;
        this.fragment = coolOffFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The view model is fetched from the holder each time the action runs, not when
                // the action is constructed.
                TransactionCheckViewModel viewModel = (TransactionCheckViewModel) this.fragment.viewModelHolder.getValue();
                kotlinx.coroutines.H.A(v0.j(viewModel), null, null, new SuspendBlock(viewModel, null, 6), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Opens the support article in a custom tab.
                androidx.fragment.app.J owner = this.fragment;
                androidx.browser.customtabs.m customTabs = com.google.firebase.firestore.util.a.f(owner.requireContext());
                Uri uri = Uri.parse("https://support.example/hc/en-us/articles/15420030761885");
                // The custom-tabs intent is mutated in place, so its data is set just before the
                // activity starts. requireContext above throws if the fragment is detached.
                Intent intent = customTabs.a;
                intent.setData(uri);
                owner.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
