/*
 * Handles three flows of the confirm-details screen with one FlowCollector, picked by type. Type 0
 * passes a state to the host activity's navigation, and 1 writes an error message into the
 * screen's error text and shows it. Any other value hides that text when loading begins. Every
 * handler returns Unit without suspending.
 */
package com.valnetia.mobilewidget.ui.confirmdetails;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.base.BaseScreenFragment;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.databinding.ConfirmDetailsBaseBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConfirmDetailsCollector implements FlowCollector {
    /**
     * Must match the flow's element type (ParcelableBase for 0, Throwable for 1, Boolean
     * otherwise), or the cast in emit throws ClassCastException.
     */
    public final int type;
    public final ConfirmDetailsFragment fragment;

    public ConfirmDetailsCollector(ConfirmDetailsFragment confirmDetailsFragment, int i) {
        this.type = i;
        this.fragment = confirmDetailsFragment;
    }

    private final Object emit$getErrorText(Throwable th, Continuation continuation) {
        BaseScreenFragment baseScreenFragment = this.fragment;
        ConfirmDetailsBaseBinding confirmDetailsBaseBinding = (ConfirmDetailsBaseBinding) baseScreenFragment.binding;
        // With no binding the error is dropped rather than kept, so it does not appear later.
        if (confirmDetailsBaseBinding != null) {
            String errorMessage = ErrorMessages.getErrorMessage((LocalizedStrings) baseScreenFragment.deferredHelper.getValue(), th);
            MaterialTextView materialTextView = confirmDetailsBaseBinding.errorText;
            materialTextView.setText(errorMessage);
            // 0 is View.VISIBLE; the text stays shown until a later true loading value hides it.
            materialTextView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }

    private final Object emit$getLoading(Boolean bool, Continuation continuation) {
        // A false value changes nothing, so an error that is shown stays up after loading ends.
        if (bool.booleanValue()) {
            ConfirmDetailsBaseBinding confirmDetailsBaseBinding = (ConfirmDetailsBaseBinding) this.fragment.binding;
            if (confirmDetailsBaseBinding != null) {
                View view = confirmDetailsBaseBinding.errorText;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private final Object emit$state(ParcelableBase parcelableBase, Continuation continuation) {
        // The host is cast to MobileWidgetMainActivity, so a host of any other class throws
        // ClassCastException here.
        MobileWidgetMainActivity mobileWidgetMainActivity = (MobileWidgetMainActivity) ((ConfirmDetailsListener) this.fragment.hostListener.getValue());
        mobileWidgetMainActivity.getClass();
        MobileWidgetMainActivity.navigateToStep$default(mobileWidgetMainActivity, parcelableBase, 14);
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return emit$state((ParcelableBase) obj, continuation);
            case 1:
                return emit$getErrorText((Throwable) obj, continuation);
            default:
                return emit$getLoading((Boolean) obj, continuation);
        }
    }
}
