/*
 * Renders the e-mail code screen from three kinds of flow value, chosen by the mode number: 0
 * takes a resend countdown, 1 a resend request's state, and any other value a code check's state.
 * Each handler writes to the shared binding and fragment. The countdown and resend handlers change
 * the timer, error text and pin view, while a successful check runs the after-verification action,
 * which may navigate the main activity, start another activity or hand work to the ViewModel.
 * State types the handlers do not know, including null, throw NoWhenBranchMatchedException.
 */
package com.valnetia.mobilewidget.ui.emailcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.fragment.app.O;
import androidx.lifecycle.v0;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ViewStateLoading;
import com.valnetia.mobilewidget.databinding.FragmentEmailCodeBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ConfirmDetailsType;
import com.valnetia.mobilewidget.model.local.EmailCodeCountdown;
import com.valnetia.mobilewidget.model.local.EmailCodeStatus;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.local.ParcelableItem;
import com.valnetia.mobilewidget.model.local.ProceedAction;
import com.valnetia.mobilewidget.model.local.StepArgs;
import com.valnetia.mobilewidget.model.local.TransactionHistoryAction;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.core.InputState;
import com.valnetia.mobilewidget.ui.core.ValnetiaPinView;
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuActivity;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmailCodeStateCollector implements FlowCollector {

    public final Object emitCountdown(EmailCodeCountdown countdown, Continuation continuation) {
        FragmentEmailCodeBinding binding = this.binding;
        EmailCodeFragment fragment = this.fragment;
        // The text is the translated label, a space, then timeLeft in bold: a label L and time T
        // give "L T" with only T bold.
        SpannableStringBuilder builder = new SpannableStringBuilder(((LocalizedStrings) fragment.deferredHelper.getValue()).translate("mobsdk.verify_email_resend_in"));
        builder.append((CharSequence) " ");
        int start = StringsKt.g0(builder);
        builder.append(countdown.timeLeft);
        // The span ends at the builder's end, so it takes in the appended timeLeft;
        // EXCLUSIVE_EXCLUSIVE stops it growing when text is inserted at its edges.
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((FragmentEmailCodeBinding) fragment.getBinding()).timerText.setText(builder);
        ValnetiaPinView pinView = binding.pinView;
        MaterialTextView errorText = binding.errorText;
        EmailCodeStatus status = countdown.status;
        EmailCodeStatus expired = EmailCodeStatus.EXPIRED;
        Lazy lazy = fragment.deferredHelper;
        // EXPIRED and LIMIT_EXCEEDED each show their own message (0 is View.VISIBLE) and put the
        // pin view in ERROR mode; any other status leaves the error text as it was.
        if (status == expired) {
            errorText.setVisibility(0);
            errorText.setText(((LocalizedStrings) lazy.getValue()).translate("mobsdk.verify_email_code_has_expired"));
            pinView.setMode(InputState.ERROR);
        } else {
            status = countdown.status;
            if (status == EmailCodeStatus.LIMIT_EXCEEDED) {
                errorText.setVisibility(0);
                errorText.setText(((LocalizedStrings) lazy.getValue()).translate("mobsdk.verify_email_limit_exceeded"));
                pinView.setMode(InputState.ERROR);
            }
        }
        // The pin accepts input only while the status is STARTED, so an expired or exhausted code
        // cannot be typed until a countdown value with STARTED arrives.
        pinView.setEnabled(status == EmailCodeStatus.STARTED);
        return Unit.INSTANCE;
    }

    public final Object emitResendState(ViewState viewState, Continuation continuation) {
        FragmentEmailCodeBinding binding = this.binding;
        EmailCodeFragment fragment = this.fragment;
        if (viewState instanceof ValueSuccess) {
            // setEnabled is not called here, so input stays as the loading branch or a countdown
            // value left it.
            binding.pinView.setMode(InputState.ENABLED);
        } else if (viewState instanceof ThrowableError) {
            fragment.showErrorMessage(((ThrowableError) viewState).throwable);
        } else {
            // A null state matches none of the checks and reaches this throw.
            if (!(viewState instanceof ViewStateLoading)) {
                throw new NoWhenBranchMatchedException();
            }
            // While a new code is requested the pin is disabled and any shown error is cleared.
            binding.pinView.setEnabled(false);
            fragment.showErrorMessage(null);
        }
        return Unit.INSTANCE;
    }

    public final Object emitVerificationState(ViewState viewState, Continuation continuation) {
        FragmentEmailCodeBinding binding = this.binding;
        EmailCodeFragment fragment = this.fragment;
        if (viewState instanceof ValueSuccess) {
            // The action decides where a confirmed code leads; a null or unlisted type reaches the
            // NoWhenBranchMatchedException below.
            ParcelableItem value = (ParcelableItem) fragment.afterVerificationAction.getValue();
            boolean z = value instanceof ProceedAction;
            a2 viewModelLazy = fragment.viewModelLazy;
            // ProceedAction only passes Unit to the ViewModel's uiEventChannel; no navigation
            // happens here.
            if (z) {
                ((EmailCodeViewModel) viewModelLazy.getValue()).uiEventChannel.i(Unit.INSTANCE);
            } else if (value instanceof TransactionHistoryAction) {
                // Navigation is skipped when the host is not MobileWidgetMainActivity, but the
                // history screen is still started.
                O activity = fragment.getActivity_2();
                MobileWidgetMainActivity mainActivity = null;
                if (activity instanceof MobileWidgetMainActivity) {
                    mainActivity = (MobileWidgetMainActivity) activity;
                }
                if (mainActivity != null) {
                    MobileWidgetMainActivity.navigateToStep(mainActivity, ((TransactionHistoryAction) value).step, 14);
                }
                int historyFlag = TransactionHistoryActivity.historyFlag;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, TransactionHistoryActivity.class));
            } else if (value instanceof StepArgs) {
                // As above, the main activity is moved to the step first if it hosts the fragment;
                // the menu activity then gets the same step and a flag asking it to open the
                // transaction history.
                O activity2 = fragment.getActivity_2();
                MobileWidgetMainActivity mainActivity2 = null;
                if (activity2 instanceof MobileWidgetMainActivity) {
                    mainActivity2 = (MobileWidgetMainActivity) activity2;
                }
                if (mainActivity2 != null) {
                    MobileWidgetMainActivity.navigateToStep(mainActivity2, ((StepArgs) value).step, 14);
                }
                int menuFlag = ValnetiaMenuActivity.menuFlag;
                Context context2 = fragment.requireContext();
                ParcelableBase step = ((StepArgs) value).step;
                Intent intent = new Intent(context2, ValnetiaMenuActivity.class);
                intent.putExtra("arg.current_step", step);
                intent.putExtra("arg.should_open_tx_history", true);
                fragment.startActivity(intent);
            } else {
                if (!(value instanceof ConfirmDetailsType)) {
                    throw new NoWhenBranchMatchedException();
                }
                EmailCodeViewModel viewModel = (EmailCodeViewModel) viewModelLazy.getValue();
                // ConfirmDetailsType hands the ViewModel to a new EmailCodeCollectLambda with mode
                // 0.
                H.A(v0.j(viewModel), null, null, new EmailCodeCollectLambda(viewModel, null, 0), 3);
            }
        } else if (viewState instanceof ThrowableError) {
            fragment.handleError(((ThrowableError) viewState).throwable);
        } else {
            if (!(viewState instanceof ViewStateLoading)) {
                throw new NoWhenBranchMatchedException();
            }
            // A new check hides the error text (8 is View.GONE) and clears the fragment's error
            // message.
            binding.errorText.setVisibility(8);
            fragment.showErrorMessage(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 handles countdowns, 1 resend states and any other value check states; the binding is
     * held for the handlers' view writes.
     */
    public EmailCodeStateCollector(FragmentEmailCodeBinding fragmentEmailCodeBinding, EmailCodeFragment emailCodeFragment, int i) {
        this.mode = i;
        this.fragment = emailCodeFragment;
        this.binding = fragmentEmailCodeBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each cast assumes the flow matches the mode; a wrong pairing throws ClassCastException.
        switch (this.mode) {
            case 0:
                return emitCountdown((EmailCodeCountdown) obj, continuation);
            case 1:
                return emitResendState((ViewState) obj, continuation);
            default:
                return emitVerificationState((ViewState) obj, continuation);
        }
    }

    public final int mode;
    public final FragmentEmailCodeBinding binding;
    public final EmailCodeFragment fragment;
}
