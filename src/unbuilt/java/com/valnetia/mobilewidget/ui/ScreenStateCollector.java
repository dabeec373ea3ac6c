/*
 * Turns values from the main activity's state flows into screen updates, dialogs and navigation.
 * The variant fixed at construction decides how each emitted value is cast and used, so a
 * collector must be attached to a flow whose element type matches its variant. Variants 1 to 3
 * reach the views through requireContentView, while 4 and 5 read contentView directly and do
 * nothing when it is null. emit always returns Unit without suspending.
 */
package com.valnetia.mobilewidget.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.android.gms.measurement.internal.D;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.ThrowableError;
import com.valnetia.mobilewidget.core.ValueSuccess;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ui.ColoredTextSpan;
import com.valnetia.mobilewidget.core.ui.ErrorMessages;
import com.valnetia.mobilewidget.databinding.ScreenBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.FixedTimerRate;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.model.local.QuoteCountdown;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity;
import com.valnetia.mobilewidget.ui.quote.AbstractQuoteFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import xyz.lorvaria.pay.R;

public final class ScreenStateCollector implements FlowCollector {
    /**
     * 0 to 7 select a dedicated branch; any other value treats emissions as ViewState results.
     */
    public final int variant;
    public final MobileWidgetMainActivity owner;

    public ScreenStateCollector(MobileWidgetMainActivity mobileWidgetMainActivity, int i) {
        this.variant = i;
        this.owner = mobileWidgetMainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MobileWidgetMainActivity mobileWidgetMainActivity = this.owner;
        switch (this.variant) {
            // The boolean value is read but not used: every emission, true or false, opens the
            // cool-off dialog.
            case 0: {
                ((Boolean) obj).booleanValue();
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                mobileWidgetMainActivity.showCoolOffDialog();
                break;
            }
            case 1: {
                // The quote-screen flag is true when the emitted class is AbstractQuoteFragment or
                // a subclass of it, and false for any unrelated screen class.
                Class screenClass = (Class) obj;
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                ((ScreenBinding) mobileWidgetMainActivity.requireContentView()).sheet.setQuoteScreen(AbstractQuoteFragment.class.isAssignableFrom(screenClass));
                break;
            }
            case 2: {
                boolean showFooter = ((Boolean) obj).booleanValue();
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                ((ScreenBinding) mobileWidgetMainActivity.requireContentView()).sheet.setShowFooter(Boolean.valueOf(showFooter));
                break;
            }
            case 3: {
                String[] args = {(String) obj};
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                ScreenBinding screenBinding = (ScreenBinding) mobileWidgetMainActivity.requireContentView();
                // The emitted string is the only argument substituted into the localized invoice
                // format.
                screenBinding.sheet.invoiceText.setText(((LocalizedStrings) mobileWidgetMainActivity.localizedStrings.getValue()).translateWithArgs("mobsdk.widget_invoice_fmt", args));
                break;
            }
            case 4: {
                boolean busy = ((Boolean) obj).booleanValue();
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                // contentView may still be null here, so the busy flag is dropped instead of
                // failing when no layout is attached.
                ScreenBinding screenBinding = (ScreenBinding) mobileWidgetMainActivity.contentView;
                if (screenBinding != null) {
                    screenBinding.sheet.setBusy(busy);
                }
                break;
            }
            case 5: {
                QuoteCountdown quoteCountdown = (QuoteCountdown) obj;
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                ScreenBinding screenBinding = (ScreenBinding) mobileWidgetMainActivity.contentView;
                // The banner binding can be null as well, in which case the countdown update is
                // skipped.
                if (screenBinding != null && screenBinding.banner != null) {
                    String statusKey = quoteCountdown.status.localizationKey();
                    String statusText = ((LocalizedStrings) mobileWidgetMainActivity.localizedStrings.getValue()).translate(statusKey);
                    String timeLeft = quoteCountdown.timeLeft.toString();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(statusText);
                    CharSequence timeText;
                    // A fixed timer rate shows no time, so the text becomes the status, a space
                    // and the icon padding.
                    if (quoteCountdown.status instanceof FixedTimerRate) {
                        timeText = new SpannableString("");
                    } else {
                        SpannableStringBuilder timeBuilder = new SpannableStringBuilder(timeLeft);
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and style 1 is
                        // Typeface.BOLD, so the whole time string gets the caption appearance in
                        // bold.
                        timeBuilder.setSpan(new TextAppearanceSpan(mobileWidgetMainActivity, R.style.TextAppearance_Valnetia_Caption_Medium), 0, timeBuilder.length(), 33);
                        timeBuilder.setSpan(new StyleSpan(1), 0, timeBuilder.length(), 33);
                        // Span size scales 42 by font scale and density: fontScale 1.0 at density
                        // 3.0 gives 126 px. The colour comes from resolving the countdown's theme
                        // attribute.
                        int spanSize = (int) (mobileWidgetMainActivity.getResources().getConfiguration().fontScale * 42.0f * mobileWidgetMainActivity.getResources().getDisplayMetrics().density);
                        TypedValue typedValue = new TypedValue();
                        mobileWidgetMainActivity.getTheme().resolveAttribute(quoteCountdown.colorAttr, typedValue, true);
                        timeBuilder.setSpan(new ColoredTextSpan(spanSize, typedValue.data), 0, timeBuilder.length(), 33);
                        timeText = timeBuilder;
                    }
                    // Five spaces give room for the info icon, which replaces the middle character
                    // at index 2 with flag 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Bounds are set to
                    // the intrinsic size because a drawable with empty bounds draws nothing. If
                    // the drawable is missing, the banner text just ends in spaces.
                    SpannableStringBuilder iconBuilder = new SpannableStringBuilder("     ");
                    Drawable drawable = mobileWidgetMainActivity.getDrawable(R.drawable.ic_valnetia_info);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        iconBuilder.setSpan(new ImageSpan(drawable), 2, 3, 18);
                    }
                    screenBinding.banner.footerText.setText(spannableStringBuilder.append(" ").append(timeText).append(iconBuilder));
                    break;
                }
                break;
            }
            case 6: {
                ApiException apiException = (ApiException) obj;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mobileWidgetMainActivity);
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                Lazy strings = mobileWidgetMainActivity.localizedStrings;
                // Title, message and negative button text all come from the same ApiException. The
                // dialog is not cancelable, so back presses and outside taps leave it open, and
                // the button with CloseDialogClickListener code 0 is the user's way out.
                dialogBuilder.setTitle(ErrorMessages.getErrorTitle((LocalizedStrings) strings.getValue(), apiException)).setMessage(ErrorMessages.getErrorMessage((LocalizedStrings) strings.getValue(), apiException)).setCancelable(false).setNegativeButton(ErrorMessages.getErrorActionText((LocalizedStrings) strings.getValue(), apiException), new CloseDialogClickListener(mobileWidgetMainActivity, 0)).show();
                break;
            }
            case 7: {
                ThrowableError throwableError = (ThrowableError) obj;
                Throwable throwable = throwableError.throwable;
                D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                // Duration 0 is Toast.LENGTH_SHORT; the error toast is followed by the cool-off
                // dialog, as in variant 0.
                Toast.makeText(mobileWidgetMainActivity, ErrorMessages.getErrorMessage((LocalizedStrings) mobileWidgetMainActivity.localizedStrings.getValue(), throwable), 0).show();
                mobileWidgetMainActivity.showCoolOffDialog();
                break;
            }
            default: {
                ViewState viewState = (ViewState) obj;
                // A successful result with a null value opens TransactionHistoryActivity, and a
                // non-null value is passed to navigateToStep with 14. Errors are handed with the
                // localized strings to a.h in the firestore util package, and any other ViewState
                // is ignored.
                if (viewState instanceof ValueSuccess) {
                    ParcelableBase parcelableBase = (ParcelableBase) ((ValueSuccess) viewState).value;
                    if (parcelableBase == null) {
                        int launchMarker = TransactionHistoryActivity.launchMarker;
                        mobileWidgetMainActivity.startActivity(new Intent(mobileWidgetMainActivity, (Class<?>) TransactionHistoryActivity.class));
                    } else {
                        MobileWidgetMainActivity.navigateToStep(mobileWidgetMainActivity, parcelableBase, 14);
                    }
                } else if (viewState instanceof ThrowableError) {
                    Throwable throwable = ((ThrowableError) viewState).throwable;
                    D handler = MobileWidgetMainActivity.DEFAULT_HANDLER;
                    com.google.firebase.firestore.util.a.h(mobileWidgetMainActivity, throwable, (LocalizedStrings) mobileWidgetMainActivity.localizedStrings.getValue());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
