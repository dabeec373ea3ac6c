package com.valnetia.mobilewidget.ui.confirmdetails;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.I;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.remote.G;
import com.valnetia.mobilewidget.databinding.AddCardFormBinding;
import com.valnetia.mobilewidget.databinding.CardItemBinding;
import com.valnetia.mobilewidget.databinding.ConfirmDetailsBaseBinding;
import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding;
import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.databinding.PaymentItemBinding;
import com.valnetia.mobilewidget.databinding.QuoteBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerBinding2;
import com.valnetia.mobilewidget.databinding.QuotePickerItemBinding;
import com.valnetia.mobilewidget.databinding.ScreenBinding;
import com.valnetia.mobilewidget.databinding.WalletFragmentBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.CodeLabelItem;
import com.valnetia.mobilewidget.model.response.PaymentMethod;
import com.valnetia.mobilewidget.ui.MainViewModel;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;
import com.valnetia.mobilewidget.ui.menu.language.LanguageAdapter;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryAdapter;
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivity;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerAdapter;
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionAdapter;
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodAdapter;
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsAdapter;
import com.valnetia.mobilewidget.ui.quote.QuoteAltOwner;
import com.valnetia.mobilewidget.ui.quote.QuoteClickJob;
import com.valnetia.mobilewidget.ui.quote.SellQuoteFragment;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyAdapter;
import com.valnetia.mobilewidget.ui.quote.picker.CurrencyPickerAdapter;
import com.valnetia.mobilewidget.ui.wallet.WalletFragment;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.databinding.m;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.v;
import com.ixrevan.sns.internal.features.presentation.geo.SNSGeoViewState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdLayoutHandler;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.ixrevan.sns.internal.features.presentation.verification.SNSVerificationStepViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.I0;

// Branches of ConfirmDetailsClickListener (src/main/java) left out of the build, as they stand in the first commit:
// 0, 1, 4 (copies that nothing registers), 5, 6 (the adapters' own click lambdas, which the built adapters keep)
// and 16 on (the identity SDK).

            case 0: {
                // Copies the wallet address and shows a notice next to the copy icon
                ConfirmDetailsFragment confirmDetailsFragment = (ConfirmDetailsFragment) obj2;
                // The address is read from the flow's current value at click time, so a click
                // before the state holds an address does nothing.
                String walletAddress = ((ConfirmDetailsUiState) ((I0) ((ConfirmDetailsViewModel) confirmDetailsFragment.viewModel.getValue()).detailsStateFlow.flow).getValue()).walletAddress;
                if (walletAddress != null) {
                    G.a(confirmDetailsFragment.requireActivity(), walletAddress);
                    ConfirmDetailsBaseBinding confirmDetailsBaseBinding = (ConfirmDetailsBaseBinding) obj;
                    String translate = ((LocalizedStrings) confirmDetailsFragment.deferredHelper.getValue()).translate("mobsdk.widget_copy_notif");
                    I h = v0.h(confirmDetailsFragment);
                    AppCompatImageView appCompatImageView = confirmDetailsBaseBinding.copyIcon;
                    G.d(confirmDetailsBaseBinding.container, appCompatImageView, translate, h);
                }
                return;
            }
            case 1: {
                // Same as case 0 for the main activity: the value comes from the view model's
                // copyValue and the notice is anchored to the footer, not the container.
                MobileWidgetMainActivity mobileWidgetMainActivity = (MobileWidgetMainActivity) obj2;
                String value = (String) ((MainViewModel) mobileWidgetMainActivity.viewModel.getValue()).widgetDelegates.copyValue.getValue();
                if (value != null) {
                    G.a(mobileWidgetMainActivity, value);
                    ScreenBinding screenBinding = (ScreenBinding) obj;
                    AppCompatImageView copyIcon = screenBinding.sheet.copyIcon;
                    String translate = ((LocalizedStrings) mobileWidgetMainActivity.localizedStrings.getValue()).translate("mobsdk.widget_copy_notif");
                    I h = v0.h(mobileWidgetMainActivity);
                    G.d(screenBinding.footer, copyIcon, translate, h);
                }
                return;
            }
            case 4: {
                // Same as case 1, using the add-card screen's own view model, strings and form
                // binding.
                int clinit = AddCardActivity.$r8$clinit;
                AddCardActivity addCardActivity = (AddCardActivity) obj2;
                String value = (String) addCardActivity.getViewModel().widgetDelegates.copyValue.getValue();
                if (value != null) {
                    G.a(addCardActivity, value);
                    AddCardFormBinding addCardFormBinding = (AddCardFormBinding) obj;
                    AppCompatImageView copyIcon = addCardFormBinding.sheet.copyIcon;
                    String translate = ((LocalizedStrings) addCardActivity.localizedStrings.getValue()).translate("mobsdk.widget_copy_notif");
                    I h = v0.h(addCardActivity);
                    G.d(addCardFormBinding.footer, copyIcon, translate, h);
                }
                return;
            }
            // The selection passed on is the binding's viewModel field as it is at click time.
            case 5: {
                BillingAddressPickerAdapter billingAddressPickerAdapter = (BillingAddressPickerAdapter) obj2;
                CodeLabelItem codeLabelItem = ((CardItemBinding) obj).viewModel;
                billingAddressPickerAdapter.onItemSelected.invoke(codeLabelItem);
                return;
            }
            case 6:
                ((ApmPayoutOptionAdapter) obj2).listener.invoke((String) obj);
                return;
            // From here on each case only forwards to a Sumsub helper, passing receiver, then
            // argument, then the clicked view.
            case 16:
                com.ixrevan.sns.core.presentation.form.viewadapter.a.a((com.ixrevan.sns.core.presentation.form.viewadapter.a) obj2,
                        (FormItem.Action) obj, view);
                return;
            case 17:
                SNSApplicantDataFileFieldView.e((SNSApplicantDataFileFieldView) obj2,
                        (SNSApplicantDataFileFieldView.Attachment) obj, view);
                return;
            case 18:
                com.ixrevan.sns.internal.features.presentation.country.picker.d.a((com.ixrevan.sns.internal.features.presentation.country.picker.d) obj2,
                        (com.ixrevan.sns.internal.features.presentation.country.a) obj, view);
                return;
            case 19:
                com.ixrevan.sns.internal.features.presentation.error.b.a((Control) obj2,
                        (com.ixrevan.sns.internal.features.presentation.error.b) obj, view);
                return;
            case 20:
                com.ixrevan.sns.internal.features.presentation.geo.b.a((SNSGeoViewState.ButtonSpec) obj2,
                        (com.ixrevan.sns.internal.features.presentation.geo.b) obj, view);
                return;
            case 21:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.c.a((com.ixrevan.sns.internal.features.presentation.preview.ekyc.c) obj2,
                        (com.ixrevan.sns.internal.features.presentation.preview.ekyc.e.h.a) obj, view);
                return;
            case 22:
                MrtdLayoutHandler.a((MrtdLayoutHandler) obj2, (v) obj, view);
                return;
            case 23:
                SNSQuestionnaireFragment.a((SNSQuestionnaireFragment) obj2, (m) obj, view);
                return;
            case 24:
                com.ixrevan.sns.internal.features.presentation.restrictions.d.a((com.ixrevan.sns.internal.features.presentation.restrictions.d) obj2,
                        (com.ixrevan.sns.internal.features.presentation.restrictions.e.a) obj, view);
                return;
            case 25:
                com.ixrevan.sns.internal.features.presentation.simplepicker.e.a((com.ixrevan.sns.internal.features.presentation.simplepicker.e) obj2,
                        (com.ixrevan.sns.internal.features.presentation.simplepicker.d) obj, view);
                return;
            case 26:
                com.ixrevan.sns.internal.features.presentation.support.a.a((com.ixrevan.sns.internal.features.presentation.support.b.a) obj2,
                        (com.ixrevan.sns.internal.features.presentation.support.a) obj, view);
                return;
            case 27:
                com.ixrevan.sns.internal.features.presentation.verification.c.a((com.ixrevan.sns.internal.features.presentation.verification.c) obj2,
                        (SNSVerificationStepViewModel.ViewState.e) obj, view);
                return;
            // Cases 27, 28 and the default call c.a with different ViewState subtypes; any type
            // above 28 ends in the ViewState.c branch.
            case 28:
                com.ixrevan.sns.internal.features.presentation.verification.c.a((com.ixrevan.sns.internal.features.presentation.verification.c) obj2,
                        (SNSVerificationStepViewModel.ViewState.d) obj, view);
                return;
            default:
                com.ixrevan.sns.internal.features.presentation.verification.c.a((com.ixrevan.sns.internal.features.presentation.verification.c) obj2,
                        (SNSVerificationStepViewModel.ViewState.c) obj, view);
                return;
        }
    }
}
