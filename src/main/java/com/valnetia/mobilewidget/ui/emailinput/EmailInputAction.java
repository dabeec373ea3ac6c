/*
 * Lazily supplies values for EmailInputFragment as a Function0 whose behaviour is chosen by id. Id
 * 0 reads the required after-verification step from the fragment's arguments, and any other id
 * asks the view model to submit the e-mail again.
 */
package com.valnetia.mobilewidget.ui.emailinput;

import android.os.Parcelable;

import com.valnetia.mobilewidget.model.local.ParcelableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailInputAction implements Function0 {
    public final int id;
    public final EmailInputFragment fragment;

    public EmailInputAction(EmailInputFragment emailInputFragment, int i) {
        this.id = i;
        this.fragment = emailInputFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Parcelable parcelable;
        int i = this.id;
        EmailInputFragment emailInputFragment = this.fragment;
        switch (i) {
            case 0:
                parcelable = emailInputFragment.requireArguments().getParcelable("arg.after_verification_action");
                // A missing argument fails fast with IllegalArgumentException instead of returning
                // null, so the fragment must be created with arg.after_verification_action set.
                if (parcelable == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (ParcelableItem) parcelable;
            default:
                // Setting Unit on retryTrigger makes uiState run the submission again.
                emailInputFragment.getViewModelProvider().retryTrigger.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
