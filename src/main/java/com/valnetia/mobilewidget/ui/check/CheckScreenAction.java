/*
 * A zero-argument action for the cool-off fragment, chosen by kind. Kind 0 signals the shared
 * transaction check view model by sending on its events channel inside the view model's scope.
 * Every other kind opens a fixed help page in a custom tab.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                TransactionCheckViewModel viewModel = (TransactionCheckViewModel) this.fragment.sharedViewModel.getValue();
                // The send runs in a coroutine because send on the events channel can suspend
                // until a receiver takes the value.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.events.send(Unit.INSTANCE, continuation));
                return Unit.INSTANCE;
            }
            default: {
                // Opens the support article in a custom tab.
                Fragment owner = this.fragment;
                CustomTabsIntent customTabs = new CustomTabsIntent.Builder().build();
                Uri uri = Uri.parse("https://support.example/hc/en-us/articles/15420030761885");
                // The custom-tabs intent is mutated in place, so its data is set just before the
                // activity starts.
                Intent intent = customTabs.intent;
                intent.setData(uri);
                // Fragment.startActivity throws if the fragment is not attached to a host.
                owner.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
