/*
 * Resolves which binding object to build for an inflated layout. A static table turns each layout
 * resource id into a local id from 1 to 72, getDataBinder splits those local ids into blocks of
 * 50, and it hands each block to one of two switch helpers, which check the root view's tag before
 * building anything. Most cases fill an Object[] of views with ViewDataBinding.mapBindings, pass
 * chosen slots to the binding's constructor, clear marker tags, link included bindings, store the
 * binding on the root and mark it fully dirty; the other cases leave all of that to a two-argument
 * constructor. getLayoutId and convertBrIdToString do reverse lookups in shared tables, and
 * collectDependencies adds the base adapters mapper so that lookups this class cannot answer can
 * be tried there.
 */
package com.valnetia.mobilewidget;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.telefonica.nestedscrollwebview.NestedScrollWebView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.databinding.ApmPayoutBinding2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnetia.mobilewidget.databinding.PaymentStatusBinding;
import com.valnetia.mobilewidget.databinding.TransactionDetailsBinding;
import com.valnetia.mobilewidget.databinding.QuoteScreenBindingImpl;
import com.valnetia.mobilewidget.databinding.BillingAddressBinding2;
import com.valnetia.mobilewidget.databinding.MethodsListBinding;
import com.valnetia.mobilewidget.databinding.LanguagesBindingImpl;
import com.valnetia.mobilewidget.databinding.EmailInputBindingImpl;
import com.valnetia.mobilewidget.databinding.EmailVerifyBinding;
import com.valnetia.mobilewidget.databinding.InputFieldBinding;
import com.valnetia.mobilewidget.databinding.PromoInputBindingImpl;
import com.valnetia.mobilewidget.databinding.QuoteFormBinding;
import com.valnetia.mobilewidget.databinding.FragmentCurrencyPickerBinding;
import com.valnetia.mobilewidget.databinding.CurrencyPickerBindingImpl;
import com.valnetia.mobilewidget.databinding.WalletBindingImpl;
import com.valnetia.mobilewidget.databinding.ConfirmDetailsBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerItemBinding2;
import com.valnetia.mobilewidget.databinding.CardMethodBinding3;
import com.valnetia.mobilewidget.databinding.PaymentCardMethodBindingImpl;
import com.valnetia.mobilewidget.databinding.CardMethodBindingImpl;
import com.valnetia.mobilewidget.databinding.CardMethodFormBindingImpl;
import com.valnetia.mobilewidget.databinding.CheckBindingImpl;
import com.valnetia.mobilewidget.databinding.CheckboxBindingImpl;
import com.valnetia.mobilewidget.databinding.DateLayoutBinding;
import com.valnetia.mobilewidget.databinding.DraggerHeaderBinding;
import com.valnetia.mobilewidget.databinding.FeesBinding;
import com.valnetia.mobilewidget.databinding.FiatItemBinding;
import com.valnetia.mobilewidget.databinding.FooterBindingImpl;
import com.valnetia.mobilewidget.databinding.AddCardBinding;
import com.valnetia.mobilewidget.databinding.FragmentTransactionDetailsBinding;
import com.valnetia.mobilewidget.databinding.DualButtonBinding;
import com.valnetia.mobilewidget.databinding.FragmentValnetiaManualPaymentBinding;
import com.valnetia.mobilewidget.databinding.MakePaymentBindingImpl;
import com.valnetia.mobilewidget.databinding.TransactionDetailsBinding;
import com.valnetia.mobilewidget.databinding.IconTitleBindingImpl;
import com.valnetia.mobilewidget.databinding.ItemTransactionFlowBinding;
import com.valnetia.mobilewidget.databinding.LabelDividerBindingImpl;
import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.databinding.LearnMoreBindingImpl;
import com.valnetia.mobilewidget.databinding.TransactionsBinding2;
import com.valnetia.mobilewidget.databinding.LinearContainerBinding;
import com.valnetia.mobilewidget.databinding.DateItemBindingImpl;
import com.valnetia.mobilewidget.databinding.LoadingBinding;
import com.valnetia.mobilewidget.databinding.LoadingWebBinding;
import com.valnetia.mobilewidget.databinding.MakePaymentDetailsBinding;
import com.valnetia.mobilewidget.databinding.NoNetworkBinding;
import com.valnetia.mobilewidget.databinding.CheckboxRowBinding;
import com.valnetia.mobilewidget.databinding.OptionsToolbarBinding;
import com.valnetia.mobilewidget.databinding.PaymentDetailsBinding;
import com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding;
import com.valnetia.mobilewidget.databinding.PaymentMethodItemBinding;
import com.valnetia.mobilewidget.databinding.BlockExplorerBindingImpl;
import com.valnetia.mobilewidget.databinding.ProgressWebBinding;
import com.valnetia.mobilewidget.databinding.RemainingTimeBinding;
import com.valnetia.mobilewidget.databinding.RiskWarningBinding;
import com.valnetia.mobilewidget.databinding.ScannerFragmentBindingImpl;
import com.valnetia.mobilewidget.databinding.SelectInputBindingImpl;
import com.valnetia.mobilewidget.databinding.SelectableItemBinding;
import com.valnetia.mobilewidget.databinding.SingleWebViewBindingImpl;
import com.valnetia.mobilewidget.databinding.StatusTextBinding;
import com.valnetia.mobilewidget.databinding.TextVisibilityBinding;
import com.valnetia.mobilewidget.databinding.MenuContentBinding;
import com.valnetia.mobilewidget.databinding.ThemeMenuBinding;
import com.valnetia.mobilewidget.databinding.TitleBinding;
import com.valnetia.mobilewidget.databinding.TitleYesNoBinding;
import com.valnetia.mobilewidget.databinding.CopiedNotificationBinding;
import com.valnetia.mobilewidget.databinding.ToolbarBinding;
import com.valnetia.mobilewidget.databinding.ToolbarWebViewBindingImpl;
import com.valnetia.mobilewidget.databinding.TransactionResultBinding;
import com.valnetia.mobilewidget.databinding.TrustlyContentBinding;
import com.valnetia.mobilewidget.databinding.WebViewBinding2;
import com.valnetia.mobilewidget.databinding.TrustlyMethodsBindingImpl;
import com.valnetia.mobilewidget.databinding.TwoLineTextBinding;
import com.valnetia.mobilewidget.databinding.WebViewBinding;
import com.valnetia.mobilewidget.databinding.WebViewToolbarBinding;
import com.valnetia.mobilewidget.databinding.ZeroHashBinding;
import com.valnetia.mobilewidget.ui.core.ValnetiaPinView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.core.ValnetiaSwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The only state is the static lookup table; instances have no fields of their own, so one mapper
 * can serve any number of inflations on any thread that reads the table after class
 * initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder reads 0 as "not one of these layouts", so no real layout may take that value.
   */
  private static final int LAYOUT_ACTIVITYPAYBISADDCARD = 1;

  private static final int LAYOUT_ACTIVITYPAYBISBASE = 2;

  private static final int LAYOUT_ACTIVITYPAYBISBILLINGADDRESSPICKER = 3;

  private static final int LAYOUT_ACTIVITYPAYBISBRIDGERPAYPAYMENT = 4;

  private static final int LAYOUT_ACTIVITYPAYBISCRYPTOCURRENCYPICKER = 5;

  private static final int LAYOUT_ACTIVITYPAYBISFIATCURRENCYPICKER = 6;

  private static final int LAYOUT_ACTIVITYPAYBISLANGUAGESELECTOR = 7;

  private static final int LAYOUT_ACTIVITYPAYBISLIVECHAT = 8;

  private static final int LAYOUT_ACTIVITYPAYBISLOADING = 9;

  /**
   * Case order in the helpers does not follow these values; id 10 is matched third in the first
   * helper, and a Java switch dispatches on the value, not on its position.
   */
  private static final int LAYOUT_ACTIVITYPAYBISMAIN = 10;

  private static final int LAYOUT_ACTIVITYPAYBISMENU = 11;

  private static final int LAYOUT_ACTIVITYPAYBISPAYMENTCHALLENGE = 12;

  private static final int LAYOUT_ACTIVITYPAYBISPAYOUTDETAILSOPTIONS = 13;

  private static final int LAYOUT_ACTIVITYPAYBISSCANQR = 14;

  private static final int LAYOUT_ACTIVITYPAYBISTERMS = 15;

  private static final int LAYOUT_ACTIVITYPAYBISTHEMESELECTOR = 16;

  private static final int LAYOUT_ACTIVITYPAYBISTRANSACTIONHISTORY = 17;

  private static final int LAYOUT_ACTIVITYWEBSUMSUBACTIVITY = 18;

  private static final int LAYOUT_FRAGMENTCONFIRMDETAILS = 19;

  private static final int LAYOUT_FRAGMENTPAYBISALTERNATIVEPAYMENT = 20;

  private static final int LAYOUT_FRAGMENTPAYBISCARDPAYMENTMETHOD = 21;

  private static final int LAYOUT_FRAGMENTPAYBISEMAILCODEINPUT = 22;

  private static final int LAYOUT_FRAGMENTPAYBISEMAILINPUT = 23;

  private static final int LAYOUT_FRAGMENTPAYBISFEESDESCRIPTIONDIALOG = 24;

  private static final int LAYOUT_FRAGMENTPAYBISGBWARNINGDIALOG = 25;

  private static final int LAYOUT_FRAGMENTPAYBISMAKEAPAYMENT = 26;

  private static final int LAYOUT_FRAGMENTPAYBISMANUALPAYMENT = 27;

  private static final int LAYOUT_FRAGMENTPAYBISMANUALPAYMENTWAITING = 28;

  private static final int LAYOUT_FRAGMENTPAYBISNONCARDPAYOUTDETAILS = 29;

  private static final int LAYOUT_FRAGMENTPAYBISPAYMENTMETHODS = 30;

  private static final int LAYOUT_FRAGMENTPAYBISPAYMENTPROCESSING = 31;

  private static final int LAYOUT_FRAGMENTPAYBISPAYMENTRESULT = 32;

  private static final int LAYOUT_FRAGMENTPAYBISQUOTECREATION = 33;

  private static final int LAYOUT_FRAGMENTPAYBISSELECTYOURBANK = 34;

  private static final int LAYOUT_FRAGMENTPAYBISTEMPORARYPRICEDESCRIPTIONDIALOG = 35;

  private static final int LAYOUT_FRAGMENTPAYBISTRANSACTIONDETAILS = 36;

  private static final int LAYOUT_FRAGMENTPAYBISTRUSTLYBANKSESSIONS = 37;

  private static final int LAYOUT_FRAGMENTPAYBISWALLETINPUT = 38;

  private static final int LAYOUT_FRAGMENTPAYBISWEBVIEWDDC = 39;

  private static final int LAYOUT_FRAGMENTPAYBISZEROHASHAGREEMENT = 40;

  /**
   * Id 41 is matched in the first helper between ids 18 and 9, which shows again that the position
   * of a case in the switch has no effect on which one runs.
   */
  private static final int LAYOUT_FRAGMENTQUESTIONNAIRECOOLOFF = 41;

  private static final int LAYOUT_ITEMMAKEPAYMENTDETAILS = 42;

  private static final int LAYOUT_ITEMPAYBISPAYMENTMETHOD = 43;

  private static final int LAYOUT_ITEMPAYBISPAYMENTMETHODLABEL = 44;

  private static final int LAYOUT_ITEMPAYBISPAYMENTSCARD = 45;

  private static final int LAYOUT_ITEMPAYBISPAYMENTSGOOGLEPAY = 46;

  private static final int LAYOUT_ITEMPAYBISPAYMENTSNEWCARD = 47;

  private static final int LAYOUT_ITEMPAYBISPAYOUTCARD = 48;

  private static final int LAYOUT_ITEMPAYBISTRANSACTIONDETAILSPAIR = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so this layout is matched in
   * internalGetViewDataBinding0, as its final case.
   */
  private static final int LAYOUT_ITEMPAYBISTRUSTLYBANKSESSION = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this layout and every id after it, up to 72,
   * is matched in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWAMOUNTRECEIVED = 51;

  private static final int LAYOUT_VIEWONBOARDINGCOOLOFFDIALOG = 52;

  private static final int LAYOUT_VIEWPAYBISAPMPAYOUTOPTION = 53;

  private static final int LAYOUT_VIEWPAYBISBILLINGADDRESSPICKERITEM = 54;

  private static final int LAYOUT_VIEWPAYBISCRYPTOCURRENCYLISTITEM = 55;

  private static final int LAYOUT_VIEWPAYBISCURRENCYHEADERLISTITEM = 56;

  private static final int LAYOUT_VIEWPAYBISDETAILSSELECT = 57;

  private static final int LAYOUT_VIEWPAYBISFIATCURRENCYLISTITEM = 58;

  private static final int LAYOUT_VIEWPAYBISFOOTER = 59;

  private static final int LAYOUT_VIEWPAYBISLANGUAGEITEM = 60;

  private static final int LAYOUT_VIEWPAYBISMANUALPAYMENTDETAILS = 61;

  private static final int LAYOUT_VIEWPAYBISMANUALPAYMENTSWIFTDETAILS = 62;

  private static final int LAYOUT_VIEWPAYBISPROMOINPUT = 63;

  private static final int LAYOUT_VIEWPAYBISQUOTEDETAILS = 64;

  private static final int LAYOUT_VIEWPAYBISQUOTETIMER = 65;

  private static final int LAYOUT_VIEWPAYBISTHEMEMENUITEM = 66;

  private static final int LAYOUT_VIEWPAYBISTOOLBAR = 67;

  private static final int LAYOUT_VIEWPAYBISTOOLTIP = 68;

  private static final int LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMDATE = 69;

  private static final int LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMTRANSACTION = 70;

  private static final int LAYOUT_VIEWPAYBISWARNINGUK = 71;

  /**
   * 72 is the highest id. A layout added after it would still land in block 1 up to 100, since
   * (100 - 1) / 50 = 1, but id 101 gives block 2, which the dispatcher's switch has no case for,
   * so it would return null.
   */
  private static final int LAYOUT_VIEWPAYBISZEROHASHCHECKBOX = 72;

  /**
   * Keys are layout resource ids and values are the local ids above. The capacity of 72 equals the
   * number of put calls in the static block, so filling the table does not grow its backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Runs once, when the class is initialised, before any lookup can happen. Each layout resource
    // id is paired with its own local id; SparseIntArray.put replaces an earlier value for the
    // same key, so each key here must stay distinct for every local id to remain reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_add_card, LAYOUT_ACTIVITYPAYBISADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_base, LAYOUT_ACTIVITYPAYBISBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_billing_address_picker, LAYOUT_ACTIVITYPAYBISBILLINGADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_bridgerpay_payment, LAYOUT_ACTIVITYPAYBISBRIDGERPAYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_crypto_currency_picker, LAYOUT_ACTIVITYPAYBISCRYPTOCURRENCYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_fiat_currency_picker, LAYOUT_ACTIVITYPAYBISFIATCURRENCYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_language_selector, LAYOUT_ACTIVITYPAYBISLANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_livechat, LAYOUT_ACTIVITYPAYBISLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_loading, LAYOUT_ACTIVITYPAYBISLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_main, LAYOUT_ACTIVITYPAYBISMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_menu, LAYOUT_ACTIVITYPAYBISMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_payment_challenge, LAYOUT_ACTIVITYPAYBISPAYMENTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_payout_details_options, LAYOUT_ACTIVITYPAYBISPAYOUTDETAILSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_scan_qr, LAYOUT_ACTIVITYPAYBISSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_terms, LAYOUT_ACTIVITYPAYBISTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_theme_selector, LAYOUT_ACTIVITYPAYBISTHEMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_valnetia_transaction_history, LAYOUT_ACTIVITYPAYBISTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.activity_web_sumsub_activity, LAYOUT_ACTIVITYWEBSUMSUBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_confirm_details, LAYOUT_FRAGMENTCONFIRMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_alternative_payment, LAYOUT_FRAGMENTPAYBISALTERNATIVEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_card_payment_method, LAYOUT_FRAGMENTPAYBISCARDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_email_code_input, LAYOUT_FRAGMENTPAYBISEMAILCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_email_input, LAYOUT_FRAGMENTPAYBISEMAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_fees_description_dialog, LAYOUT_FRAGMENTPAYBISFEESDESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_gb_warning_dialog, LAYOUT_FRAGMENTPAYBISGBWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_make_a_payment, LAYOUT_FRAGMENTPAYBISMAKEAPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_manual_payment, LAYOUT_FRAGMENTPAYBISMANUALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_manual_payment_waiting, LAYOUT_FRAGMENTPAYBISMANUALPAYMENTWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_non_card_payout_details, LAYOUT_FRAGMENTPAYBISNONCARDPAYOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_payment_methods, LAYOUT_FRAGMENTPAYBISPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_payment_processing, LAYOUT_FRAGMENTPAYBISPAYMENTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_payment_result, LAYOUT_FRAGMENTPAYBISPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_quote_creation, LAYOUT_FRAGMENTPAYBISQUOTECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_select_your_bank, LAYOUT_FRAGMENTPAYBISSELECTYOURBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_temporary_price_description_dialog, LAYOUT_FRAGMENTPAYBISTEMPORARYPRICEDESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_transaction_details, LAYOUT_FRAGMENTPAYBISTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_trustly_bank_sessions, LAYOUT_FRAGMENTPAYBISTRUSTLYBANKSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_wallet_input, LAYOUT_FRAGMENTPAYBISWALLETINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_webview_ddc, LAYOUT_FRAGMENTPAYBISWEBVIEWDDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_valnetia_zero_hash_agreement, LAYOUT_FRAGMENTPAYBISZEROHASHAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.fragment_questionnaire_cool_off, LAYOUT_FRAGMENTQUESTIONNAIRECOOLOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_make_payment_details, LAYOUT_ITEMMAKEPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payment_method, LAYOUT_ITEMPAYBISPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payment_method_label, LAYOUT_ITEMPAYBISPAYMENTMETHODLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payments_card, LAYOUT_ITEMPAYBISPAYMENTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payments_google_pay, LAYOUT_ITEMPAYBISPAYMENTSGOOGLEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payments_new_card, LAYOUT_ITEMPAYBISPAYMENTSNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_payout_card, LAYOUT_ITEMPAYBISPAYOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_transaction_details_pair, LAYOUT_ITEMPAYBISTRANSACTIONDETAILSPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.item_valnetia_trustly_bank_session, LAYOUT_ITEMPAYBISTRUSTLYBANKSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_amount_received, LAYOUT_VIEWAMOUNTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_onboarding_cool_off_dialog, LAYOUT_VIEWONBOARDINGCOOLOFFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_apm_payout_option, LAYOUT_VIEWPAYBISAPMPAYOUTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_billing_address_picker_item, LAYOUT_VIEWPAYBISBILLINGADDRESSPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_crypto_currency_list_item, LAYOUT_VIEWPAYBISCRYPTOCURRENCYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_currency_header_list_item, LAYOUT_VIEWPAYBISCURRENCYHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_details_select, LAYOUT_VIEWPAYBISDETAILSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_fiat_currency_list_item, LAYOUT_VIEWPAYBISFIATCURRENCYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_footer, LAYOUT_VIEWPAYBISFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_language_item, LAYOUT_VIEWPAYBISLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_manual_payment_details, LAYOUT_VIEWPAYBISMANUALPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_manual_payment_swift_details, LAYOUT_VIEWPAYBISMANUALPAYMENTSWIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_promo_input, LAYOUT_VIEWPAYBISPROMOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_quote_details, LAYOUT_VIEWPAYBISQUOTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_quote_timer, LAYOUT_VIEWPAYBISQUOTETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_theme_menu_item, LAYOUT_VIEWPAYBISTHEMEMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_toolbar, LAYOUT_VIEWPAYBISTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_tooltip, LAYOUT_VIEWPAYBISTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_transaction_history_item_date, LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_transaction_history_item_transaction, LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_warning_uk, LAYOUT_VIEWPAYBISWARNINGUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(xyz.lorvaria.pay.R.layout.view_valnetia_zero_hash_checkbox, LAYOUT_VIEWPAYBISZEROHASHCHECKBOX);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the root tag with the one
   * expected for the layout's single "_0" variant and throws IllegalArgumentException, naming the
   * layout and the tag received, for any other tag, so slot casts are never tried on a view tree
   * built from some other layout. The dispatcher has already rejected a null tag. Every id from 1
   * to 50 has a case here, so the trailing null return is not reached through getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Four slots: slot 0 is the ConstraintLayout root, slot 1 a loading button, slot 2 a text
      // view and slot 3 a RecyclerView. The includes argument is null because this layout embeds
      // no other bound layout.
      case  LAYOUT_FRAGMENTPAYBISNONCARDPAYOUTDETAILS: {
        // String.equals on the literal means a tag of another type, such as an Integer, never
        // matches; it falls through to the throw below, like any other string that differs.
        if ("layout/fragment_valnetia_non_card_payout_details_0".equals(tag)) {
          Object viewsWithIds = ApmPayoutBinding2.sViewsWithIds;
          // mapBindings walks the inflated tree once and fills an array of the given length from
          // the views' binding marker tags and the static id table, so each index read below has
          // to agree with that table; a slot whose view is not found stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ApmPayoutBinding2.sViewsWithIds);
          ValnetiaLoadingButton button1 = (ValnetiaLoadingButton) bindings[1];
          RecyclerView list3 = (RecyclerView) bindings[3];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          // The constructor receives slots 1, 3 and 2 in that order; slot 0, the root, is not
          // passed here and has its marker cleared by the cast a few steps below instead.
          ApmPayoutBinding2 binding = new ApmPayoutBinding2(component, view, button1, list3, text2);
          // -1L sets every bit of the dirty mask, so the first executeBindings treats every
          // variable and expression as changed and writes all bound values at least once.
          binding.mDirtyFlags = -1L;
          // Clears the marker tag that mapBindings just read. After construction the bound views
          // no longer carry that marker, which leaves their ordinary tag slot empty.
          binding.submitButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // setRootTag stores this binding on the root view, which is how the library later finds
          // the binding from the view; it runs after construction so the stored object is
          // complete.
          binding.setRootTag(view);
          // invalidateAll requests a rebind, so the values are written on the next
          // pending-bindings pass rather than inside this method.
          binding.invalidateAll();
          return binding;
        }
        // Reached for any non-null tag other than the expected one; the message repeats the
        // received tag so a mismatched layout variant can be seen at once.
        throw new IllegalArgumentException("The tag for fragment_valnetia_non_card_payout_details is invalid. Received: " + tag);
      }
      // Eight slots with a FrameLayout root at 0. The constructor gets slots 4, 6, 5, 2 and 7 in
      // that order, so a change to this layout's ids has to keep the slot reads in step with the
      // constructor's parameter order.
      case  LAYOUT_FRAGMENTPAYBISALTERNATIVEPAYMENT: {
        if ("layout/fragment_valnetia_alternative_payment_0".equals(tag)) {
          Object viewsWithIds = PaymentStatusBinding.viewIds;
          // This binding class names its id table viewIds; it plays the same role as the
          // sViewsWithIds tables in most other cases.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PaymentStatusBinding.viewIds);
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          CircularProgressIndicator indicator4 = (CircularProgressIndicator) bindings[4];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          FrameLayout frame3 = (FrameLayout) bindings[3];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          ValnetiaLoadingButton button7 = (ValnetiaLoadingButton) bindings[7];
          PaymentStatusBinding binding = new PaymentStatusBinding(component, view, indicator4, text6, text5, text2, button7);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_alternative_payment is invalid. Received: " + tag);
      }
      // Here the mapper only checks the tag and passes the view and component on; unlike the
      // mapBindings cases, no slot array, dirty mask or root tag is handled in this method.
      case  LAYOUT_ACTIVITYPAYBISMAIN: {
        if ("layout/activity_valnetia_main_0".equals(tag)) {
          // The two-argument constructors take the view first and the component second, the
          // reverse of the (component, view, ...) order the longer constructors in this switch
          // use.
          return new QuoteScreenBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_main is invalid. Received: " + tag);
      }
      // Id 1, the lowest local id, handled like the main screen: tag check, then the two-argument
      // constructor.
      case  LAYOUT_ACTIVITYPAYBISADDCARD: {
        if ("layout/activity_valnetia_add_card_0".equals(tag)) {
          return new AddCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_add_card is invalid. Received: " + tag);
      }
      // Same pattern as the two cases above; the tag check is the only work done in this method.
      case  LAYOUT_ACTIVITYPAYBISBASE: {
        if ("layout/activity_valnetia_base_0".equals(tag)) {
          return new NoNetworkBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_base is invalid. Received: " + tag);
      }
      // Another two-argument case; a wrong tag throws before any binding object is created.
      case  LAYOUT_ACTIVITYPAYBISBILLINGADDRESSPICKER: {
        if ("layout/activity_valnetia_billing_address_picker_0".equals(tag)) {
          return new BillingAddressBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_billing_address_picker is invalid. Received: " + tag);
      }
      // Two-argument case; the binding class decides on its own how its views are found.
      case  LAYOUT_ACTIVITYPAYBISBRIDGERPAYPAYMENT: {
        if ("layout/activity_valnetia_bridgerpay_payment_0".equals(tag)) {
          return new ProgressWebBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_bridgerpay_payment is invalid. Received: " + tag);
      }
      // Two-argument case for the crypto picker screen, with the view passed before the component.
      case  LAYOUT_ACTIVITYPAYBISCRYPTOCURRENCYPICKER: {
        if ("layout/activity_valnetia_crypto_currency_picker_0".equals(tag)) {
          return new CurrencyPickerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_crypto_currency_picker is invalid. Received: " + tag);
      }
      // Two-argument case; its sibling list item layout, id 58, is handled through mapBindings in
      // the second helper.
      case  LAYOUT_ACTIVITYPAYBISFIATCURRENCYPICKER: {
        if ("layout/activity_valnetia_fiat_currency_picker_0".equals(tag)) {
          return new FragmentCurrencyPickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_fiat_currency_picker is invalid. Received: " + tag);
      }
      // Two-argument case for the menu screen.
      case  LAYOUT_ACTIVITYPAYBISMENU: {
        if ("layout/activity_valnetia_menu_0".equals(tag)) {
          return new MenuContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_menu is invalid. Received: " + tag);
      }
      // Two-argument case; the list item layout it is paired with by name, id 60, is also a
      // two-argument case.
      case  LAYOUT_ACTIVITYPAYBISLANGUAGESELECTOR: {
        if ("layout/activity_valnetia_language_selector_0".equals(tag)) {
          return new LanguagesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_language_selector is invalid. Received: " + tag);
      }
      // Two-argument case for a single web view screen.
      case  LAYOUT_ACTIVITYPAYBISLIVECHAT: {
        if ("layout/activity_valnetia_livechat_0".equals(tag)) {
          return new SingleWebViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_livechat is invalid. Received: " + tag);
      }
      // Id 18, another two-argument case, matched here out of numeric order.
      case  LAYOUT_ACTIVITYWEBSUMSUBACTIVITY: {
        if ("layout/activity_web_sumsub_activity_0".equals(tag)) {
          return new LoadingWebBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_web_sumsub_activity is invalid. Received: " + tag);
      }
      // Seven slots with a LinearLayout root at 0. The constructor receives slots 1, 4, 5, 6 and 3
      // in that order.
      case  LAYOUT_FRAGMENTQUESTIONNAIRECOOLOFF: {
        if ("layout/fragment_questionnaire_cool_off_0".equals(tag)) {
          Object viewsWithIds = CheckBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, CheckBindingImpl.sViewsWithIds);
          ValnetiaLoadingButton button1 = (ValnetiaLoadingButton) bindings[1];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          ProgressBar bar2 = (ProgressBar) bindings[2];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          CheckBindingImpl binding = new CheckBindingImpl(component, view, button1, text4, text5, text6, text3);
          // This binding class names its dirty mask dirtyFlags rather than mDirtyFlags; -1L has
          // the same effect of marking everything changed.
          binding.dirtyFlags = -1L;
          // Only the loading button and, through the cast below, the root have their markers
          // cleared in this case.
          binding.submitButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_questionnaire_cool_off is invalid. Received: " + tag);
      }
      // Two-argument case for the loading screen.
      case  LAYOUT_ACTIVITYPAYBISLOADING: {
        if ("layout/activity_valnetia_loading_0".equals(tag)) {
          return new LoadingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_loading is invalid. Received: " + tag);
      }
      // Two-argument case, with the view again passed before the component.
      case  LAYOUT_ACTIVITYPAYBISPAYMENTCHALLENGE: {
        if ("layout/activity_valnetia_payment_challenge_0".equals(tag)) {
          return new WebViewToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_payment_challenge is invalid. Received: " + tag);
      }
      // Five slots. Slot 0, the root ConstraintLayout, is passed to the constructor here, so its
      // marker is cleared through a binding field instead of a cast of bindings[0].
      case  LAYOUT_ACTIVITYPAYBISPAYOUTDETAILSOPTIONS: {
        if ("layout/activity_valnetia_payout_details_options_0".equals(tag)) {
          Object viewsWithIds = OptionsToolbarBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, OptionsToolbarBinding.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          RecyclerView list4 = (RecyclerView) bindings[4];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          AppCompatImageButton button2 = (AppCompatImageButton) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 0, 4, 2 and 3.
          OptionsToolbarBinding binding = new OptionsToolbarBinding(component, view, layout0, list4, button2, text3);
          binding.mDirtyFlags = -1L;
          binding.root.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_payout_details_options is invalid. Received: " + tag);
      }
      // Two-argument case for the QR scanning screen.
      case  LAYOUT_ACTIVITYPAYBISSCANQR: {
        if ("layout/activity_valnetia_scan_qr_0".equals(tag)) {
          return new ScannerFragmentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_scan_qr is invalid. Received: " + tag);
      }
      // Eleven slots plus an include table. Slot 4 is an include: mapBindings creates the included
      // LinearContainerBinding itself and puts it in the array, so that cast yields a binding
      // object rather than a view.
      case  LAYOUT_ACTIVITYPAYBISTRANSACTIONHISTORY: {
        if ("layout/activity_valnetia_transaction_history_0".equals(tag)) {
          Object includes = TransactionsBinding2.sIncludes;
          // Both tables are passed: the include table describes slot 4 and the id table covers the
          // plain views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, TransactionsBinding2.sIncludes, TransactionsBinding2.sViewsWithIds);
          MaterialTextView text10 = (MaterialTextView) bindings[10];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          MaterialTextView text9 = (MaterialTextView) bindings[9];
          LinearContainerBinding state4 = (LinearContainerBinding) bindings[4];
          ProgressBar bar3 = (ProgressBar) bindings[3];
          FrameLayout frame5 = (FrameLayout) bindings[5];
          AppCompatImageButton button6 = (AppCompatImageButton) bindings[6];
          MaterialTextView text7 = (MaterialTextView) bindings[7];
          RecyclerView list1 = (RecyclerView) bindings[1];
          // Constructor order is slots 10, 2, 9, 4, 3, 6, 7 and 1.
          TransactionsBinding2 binding = new TransactionsBinding2(component, view, text10, layout2, text9, state4, bar3, button6, text7, list1);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          // Makes this binding the include's containing binding, so a rebind the header include
          // requests is passed up to this binding rather than scheduled on its own.
          binding.setContainedBinding(binding.headerBinding);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The progress bar and the list keep their marker tags until these two clears, which run
          // before setRootTag.
          binding.progressBar.setTag(null);
          binding.transactionsList.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_transaction_history is invalid. Received: " + tag);
      }
      // Five slots with a WebView at 4. Slot 0, the root, is passed to the constructor, so its
      // marker is cleared through a binding field below instead of through a cast.
      case  LAYOUT_ACTIVITYPAYBISTERMS: {
        if ("layout/activity_valnetia_terms_0".equals(tag)) {
          Object viewsWithIds = ToolbarWebViewBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ToolbarWebViewBindingImpl.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          AppCompatImageButton button2 = (AppCompatImageButton) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          WebView web4 = (WebView) bindings[4];
          // Constructor order is slots 0, 2, 3 and 4.
          ToolbarWebViewBindingImpl binding = new ToolbarWebViewBindingImpl(component, view, layout0, button2, text3, web4);
          binding.mDirtyFlags = -1L;
          binding.toolbar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_terms is invalid. Received: " + tag);
      }
      // Nine slots: three TextVisibilityBinding includes at 1, 2 and 3, a FrameLayout at 4, a
      // button at 5, a text view at 6 and dividers at 7 and 8.
      case  LAYOUT_ACTIVITYPAYBISTHEMESELECTOR: {
        if ("layout/activity_valnetia_theme_selector_0".equals(tag)) {
          Object includes = ThemeMenuBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ThemeMenuBinding.sIncludes, ThemeMenuBinding.sViewsWithIds);
          TextVisibilityBinding item3 = (TextVisibilityBinding) bindings[3];
          View divider7 = (View) bindings[7];
          View divider8 = (View) bindings[8];
          TextVisibilityBinding item2 = (TextVisibilityBinding) bindings[2];
          TextVisibilityBinding item1 = (TextVisibilityBinding) bindings[1];
          FrameLayout frame4 = (FrameLayout) bindings[4];
          AppCompatImageButton button5 = (AppCompatImageButton) bindings[5];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          // The three includes go in as slots 3, 2 and 1, reversed against index order.
          ThemeMenuBinding binding = new ThemeMenuBinding(component, view, item3, item2, item1, button5, text6);
          binding.mDirtyFlags = -1L;
          // Three includes, three links. Each call touches a different object, so their order
          // relative to the root clear does not matter; they only have to run before setRootTag
          // and invalidateAll.
          binding.setContainedBinding(binding.thirdButton);
          binding.setContainedBinding(binding.secondButton);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setContainedBinding(binding.firstButton);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for activity_valnetia_theme_selector is invalid. Received: " + tag);
      }
      // Nine slots with a Barrier at 7. The constructor gets slots 4, 3, 6, 2, 8, 5 and 1.
      case  LAYOUT_FRAGMENTPAYBISCARDPAYMENTMETHOD: {
        if ("layout/fragment_valnetia_card_payment_method_0".equals(tag)) {
          Object viewsWithIds = PaymentCardMethodBindingImpl.VIEW_IDS;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, PaymentCardMethodBindingImpl.VIEW_IDS);
          Barrier barrier7 = (Barrier) bindings[7];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          FrameLayout frame3 = (FrameLayout) bindings[3];
          RecyclerView list6 = (RecyclerView) bindings[6];
          ValnetiaLoadingButton button2 = (ValnetiaLoadingButton) bindings[2];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          PaymentCardMethodBindingImpl binding = new PaymentCardMethodBindingImpl(component, view, text4, frame3, list6, button2, text8, text5, frame1);
          // dirtyFlags is this class's name for the dirty mask; -1L marks every variable as
          // changed.
          binding.dirtyFlags = -1L;
          // Three views besides the root have their markers cleared in this case: a progress
          // container, the submit button and a retry container.
          binding.progressContainer.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.submitButton.setTag(null);
          binding.retryContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_card_payment_method is invalid. Received: " + tag);
      }
      // Nine slots, with a ValnetiaPinView at 6 and text views at 1, 2, 4, 5, 7 and 8.
      case  LAYOUT_FRAGMENTPAYBISEMAILCODEINPUT: {
        if ("layout/fragment_valnetia_email_code_input_0".equals(tag)) {
          Object viewsWithIds = EmailVerifyBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, EmailVerifyBinding.sViewsWithIds);
          ProgressBar bar3 = (ProgressBar) bindings[3];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          MaterialTextView text7 = (MaterialTextView) bindings[7];
          ValnetiaPinView pin6 = (ValnetiaPinView) bindings[6];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          // Constructor order is slots 3, 5, 4, 7, 6, 2, 1 and 8.
          EmailVerifyBinding binding = new EmailVerifyBinding(component, view, bar3, text5, text4, text7, pin6, text2, text1, text8);
          binding.mDirtyFlags = -1L;
          // Clears the markers of the progress bar, the root, and the subtitle and title texts.
          binding.progressBar.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_email_code_input is invalid. Received: " + tag);
      }
      // Five slots: an input layout at 1, a loading button at 2 and text views at 3 and 4.
      case  LAYOUT_FRAGMENTPAYBISEMAILINPUT: {
        if ("layout/fragment_valnetia_email_input_0".equals(tag)) {
          Object viewsWithIds = EmailInputBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, EmailInputBindingImpl.sViewsWithIds);
          ValnetiaLoadingButton button2 = (ValnetiaLoadingButton) bindings[2];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          ValnetiaInputLayout input1 = (ValnetiaInputLayout) bindings[1];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 2, 4, 1 and 3.
          EmailInputBindingImpl binding = new EmailInputBindingImpl(component, view, button2, text4, input1, text3);
          binding.mDirtyFlags = -1L;
          binding.submitButton.setTag(null);
          binding.emailInput.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_email_input is invalid. Received: " + tag);
      }
      // Fourteen slots. The root at 0 is a LinearLayoutCompat that is passed to the constructor,
      // so it is cleared below through the container field.
      case  LAYOUT_FRAGMENTPAYBISFEESDESCRIPTIONDIALOG: {
        if ("layout/fragment_valnetia_fees_description_dialog_0".equals(tag)) {
          Object viewsWithIds = FeesBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, FeesBinding.sViewsWithIds);
          LinearLayoutCompat layout0 = (LinearLayoutCompat) bindings[0];
          View divider12 = (View) bindings[12];
          View divider4 = (View) bindings[4];
          ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          FlexboxLayout flex9 = (FlexboxLayout) bindings[9];
          MaterialTextView text10 = (MaterialTextView) bindings[10];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          FlexboxLayout flex7 = (FlexboxLayout) bindings[7];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text13 = (MaterialTextView) bindings[13];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Nine of the fourteen slots are passed: 0, 11, 10, 2, 8, 1, 5, 13 and 3.
          FeesBinding binding = new FeesBinding(component, view, layout0, text11, text10, text2, text8, text1, text5, text13, text3);
          binding.mDirtyFlags = -1L;
          // Four markers are cleared: the root container and three fee text views.
          binding.container.setTag(null);
          binding.networkFeeText.setTag(null);
          binding.serviceFeeText.setTag(null);
          binding.totalFeeText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_fees_description_dialog is invalid. Received: " + tag);
      }
      // Twenty-two slots. Text views fill slots 2 to 21; the root at 0 is a NestedScrollView.
      case  LAYOUT_FRAGMENTPAYBISGBWARNINGDIALOG: {
        if ("layout/fragment_valnetia_gb_warning_dialog_0".equals(tag)) {
          Object viewsWithIds = RiskWarningBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, RiskWarningBinding.sViewsWithIds);
          View divider1 = (View) bindings[1];
          MaterialTextView text21 = (MaterialTextView) bindings[21];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          MaterialTextView text14 = (MaterialTextView) bindings[14];
          MaterialTextView text17 = (MaterialTextView) bindings[17];
          MaterialTextView text20 = (MaterialTextView) bindings[20];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          MaterialTextView text19 = (MaterialTextView) bindings[19];
          MaterialTextView text7 = (MaterialTextView) bindings[7];
          MaterialTextView text9 = (MaterialTextView) bindings[9];
          MaterialTextView text10 = (MaterialTextView) bindings[10];
          MaterialTextView text12 = (MaterialTextView) bindings[12];
          MaterialTextView text13 = (MaterialTextView) bindings[13];
          MaterialTextView text15 = (MaterialTextView) bindings[15];
          MaterialTextView text16 = (MaterialTextView) bindings[16];
          MaterialTextView text18 = (MaterialTextView) bindings[18];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          NestedScrollView scroll0 = (NestedScrollView) bindings[0];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          // All twenty text slots go in, in a fixed order that is not index order; the scroll root
          // is the twentieth of the twenty-one arguments, followed by slot 2.
          RiskWarningBinding binding = new RiskWarningBinding(component, view, text21, text5, text8, text11, text14, text17, text20, text4, text6,
              text19, text7, text9, text10, text12, text13, text15, text16, text18, text3, scroll0,
              text2);
          binding.mDirtyFlags = -1L;
          // Only the scroll root's marker is cleared; the text views keep the state mapBindings
          // left them in.
          binding.scrollContainer.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_gb_warning_dialog is invalid. Received: " + tag);
      }
      // Six slots with a ConstraintLayout root at 0 that is passed to the constructor and cleared
      // through the container field.
      case  LAYOUT_FRAGMENTPAYBISPAYMENTPROCESSING: {
        if ("layout/fragment_valnetia_payment_processing_0".equals(tag)) {
          Object viewsWithIds = BlockExplorerBindingImpl.VIEW_IDS;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BlockExplorerBindingImpl.VIEW_IDS);
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          ProgressBar bar2 = (ProgressBar) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 5, 0, 4 and 3.
          BlockExplorerBindingImpl binding = new BlockExplorerBindingImpl(component, view, text5, layout0, text4, text3);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_payment_processing is invalid. Received: " + tag);
      }
      // Two-argument case for the quote form screen.
      case  LAYOUT_FRAGMENTPAYBISQUOTECREATION: {
        if ("layout/fragment_valnetia_quote_creation_0".equals(tag)) {
          return new QuoteFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_quote_creation is invalid. Received: " + tag);
      }
      // Seven slots; the root ConstraintLayout at 0 is passed to the constructor and cleared below
      // as container.
      case  LAYOUT_FRAGMENTPAYBISPAYMENTRESULT: {
        if ("layout/fragment_valnetia_payment_result_0".equals(tag)) {
          Object viewsWithIds = TransactionResultBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TransactionResultBinding.sViewsWithIds);
          MaterialButton button6 = (MaterialButton) bindings[6];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          LinearLayoutCompat layout4 = (LinearLayoutCompat) bindings[4];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          // Every slot except none is read; the constructor takes slots 6, 0, 4, 5, 3, 1 and 2 in
          // that order.
          TransactionResultBinding binding = new TransactionResultBinding(component, view, button6, layout0, layout4, text5, text3, image1, text2);
          binding.mDirtyFlags = -1L;
          // Two markers are cleared here: the root container and the icon image.
          binding.container.setTag(null);
          binding.icon.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_payment_result is invalid. Received: " + tag);
      }
      // Thirteen slots. Slots 2 and 3 are TitleProgressBaseBinding includes and 4 and 5 are
      // ItemBaseBinding includes; mapBindings builds those bindings and places them in the array.
      case  LAYOUT_FRAGMENTPAYBISMAKEAPAYMENT: {
        if ("layout/fragment_valnetia_make_a_payment_0".equals(tag)) {
          Object includes = MakePaymentBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, MakePaymentBindingImpl.sIncludes, MakePaymentBindingImpl.sViewsWithIds);
          com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding row2 = (com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) bindings[2];
          MaterialCardView card7 = (MaterialCardView) bindings[7];
          com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding row3 = (com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) bindings[3];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          View divider9 = (View) bindings[9];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          ProgressBar bar10 = (ProgressBar) bindings[10];
          MaterialTextView text12 = (MaterialTextView) bindings[12];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding infoRow4 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[4];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding infoRow5 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[5];
          // Constructor order is slots 2, 3, 8, 11, 12, 6, 4 and 5.
          MakePaymentBindingImpl binding = new MakePaymentBindingImpl(component, view, row2, row3, text8, text11, text12, text6, infoRow4, infoRow5);
          binding.mDirtyFlags = -1L;
          // Four include slots, 2 to 5, and four links below; each link routes that include's
          // rebind requests to this binding.
          binding.setContainedBinding(binding.topLabel);
          binding.setContainedBinding(binding.bottomLabel);
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setContainedBinding(binding.leftButton);
          binding.setContainedBinding(binding.rightButton);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_make_a_payment is invalid. Received: " + tag);
      }
      // Twenty-five slots: two loading buttons at 3 and 4, one five-section include at 5, one
      // pairs include at 6, twelve ItemBaseBinding rows at 7 to 18, and views from 19 to 24.
      case  LAYOUT_FRAGMENTPAYBISMANUALPAYMENT: {
        if ("layout/fragment_valnetia_manual_payment_0".equals(tag)) {
          Object includes = FragmentValnetiaManualPaymentBinding.INCLUDED_LAYOUTS;
          // Here the tables are named INCLUDED_LAYOUTS and ID_TO_INDEX; they play the same roles
          // as sIncludes and sViewsWithIds in the other include cases.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, FragmentValnetiaManualPaymentBinding.INCLUDED_LAYOUTS, FragmentValnetiaManualPaymentBinding.ID_TO_INDEX);
          com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton button4 = (com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton) bindings[4];
          MaterialCardView card21 = (MaterialCardView) bindings[21];
          MaterialTextView text22 = (MaterialTextView) bindings[22];
          com.valnetia.mobilewidget.databinding.FiveSectionBaseBinding section5 = (com.valnetia.mobilewidget.databinding.FiveSectionBaseBinding) bindings[5];
          com.valnetia.mobilewidget.databinding.TransactionDetailsPairsBinding section6 = (com.valnetia.mobilewidget.databinding.TransactionDetailsPairsBinding) bindings[6];
          MaterialTextView text24 = (MaterialTextView) bindings[24];
          com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton button3 = (com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton) bindings[3];
          MaterialTextView text20 = (MaterialTextView) bindings[20];
          MaterialTextView text19 = (MaterialTextView) bindings[19];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row9 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[9];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row10 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[10];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row8 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[8];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row12 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[12];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row14 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[14];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row15 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[15];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row17 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[17];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row16 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[16];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row13 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[13];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row7 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[7];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row11 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[11];
          com.valnetia.mobilewidget.databinding.ItemBaseBinding row18 = (com.valnetia.mobilewidget.databinding.ItemBaseBinding) bindings[18];
          MaterialTextView text23 = (MaterialTextView) bindings[23];
          // The rows are passed in the order the constructor expects (9, 10, 8, 12, ...), not in
          // slot order; detailRow1 to detailRow12 hold them in that order.
          FragmentValnetiaManualPaymentBinding binding = new FragmentValnetiaManualPaymentBinding(component, view, button4, text22, section5, section6, text24, button3, text20, text19, row9, row10, row8, row12,
              row14, row15, row17, row16, row13, row7, row11, row18, text23);
          // dirtyFlags is this class's name for the mask; -1L forces a full first bind.
          binding.dirtyFlags = -1L;
          binding.submitButton.setTag(null);
          // Fourteen links follow, two for the section includes and twelve for the detail rows,
          // which matches the fourteen include slots 5 to 18.
          binding.setContainedBinding(binding.headerBinding);
          binding.setContainedBinding(binding.infoBlock);
          ((ScrollView) bindings[0]).setTag(null);
          ((FrameLayout) bindings[1]).setTag(null);
          ((LinearLayout) bindings[2]).setTag(null);
          // With this clear, both loading buttons from slots 3 and 4 have dropped their markers.
          binding.cancelButton.setTag(null);
          binding.setContainedBinding(binding.detailRow1);
          binding.setContainedBinding(binding.detailRow2);
          binding.setContainedBinding(binding.detailRow3);
          binding.setContainedBinding(binding.detailRow4);
          binding.setContainedBinding(binding.detailRow5);
          binding.setContainedBinding(binding.detailRow6);
          binding.setContainedBinding(binding.detailRow7);
          binding.setContainedBinding(binding.detailRow8);
          binding.setContainedBinding(binding.detailRow9);
          binding.setContainedBinding(binding.detailRow10);
          binding.setContainedBinding(binding.detailRow11);
          binding.setContainedBinding(binding.detailRow12);
          // setRootTag runs only after every include link, so the stored binding is fully wired
          // when it can first be found from the view.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_manual_payment is invalid. Received: " + tag);
      }
      // Six slots: loading buttons at 1 and 2, a progress bar at 3 and text views at 4 and 5.
      case  LAYOUT_FRAGMENTPAYBISMANUALPAYMENTWAITING: {
        if ("layout/fragment_valnetia_manual_payment_waiting_0".equals(tag)) {
          Object viewsWithIds = DualButtonBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DualButtonBinding.sViewsWithIds);
          com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton button2 = (com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton) bindings[2];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton button1 = (com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton) bindings[1];
          ProgressBar bar3 = (ProgressBar) bindings[3];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          // Constructor order is slots 2, 5, 1 and 4.
          DualButtonBinding binding = new DualButtonBinding(component, view, button2, text5, button1, text4);
          binding.dirtyFlags = -1L;
          // Both buttons and, through the cast, the LinearLayout root have their markers cleared.
          binding.secondaryButton.setTag(null);
          binding.progressButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_manual_payment_waiting is invalid. Received: " + tag);
      }
      // Four slots with a LinearLayoutCompat root that is passed to the constructor and cleared
      // below as container.
      case  LAYOUT_FRAGMENTPAYBISTEMPORARYPRICEDESCRIPTIONDIALOG: {
        if ("layout/fragment_valnetia_temporary_price_description_dialog_0".equals(tag)) {
          Object viewsWithIds = DraggerHeaderBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DraggerHeaderBinding.sViewsWithIds);
          LinearLayoutCompat layout0 = (LinearLayoutCompat) bindings[0];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          View divider1 = (View) bindings[1];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          // Constructor order is slots 0, 3 and 2.
          DraggerHeaderBinding binding = new DraggerHeaderBinding(component, view, layout0, text3, text2);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_temporary_price_description_dialog is invalid. Received: " + tag);
      }
      // The smallest mapBindings case: two slots, the FrameLayout root and a WebView.
      case  LAYOUT_FRAGMENTPAYBISWEBVIEWDDC: {
        if ("layout/fragment_valnetia_webview_ddc_0".equals(tag)) {
          Object viewsWithIds = WebViewBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, WebViewBinding.sViewsWithIds);
          FrameLayout frame0 = (FrameLayout) bindings[0];
          WebView web1 = (WebView) bindings[1];
          // Both slots are passed, root first, and the root's marker is cleared below through the
          // frameLayout field.
          WebViewBinding binding = new WebViewBinding(component, view, frame0, web1);
          binding.mDirtyFlags = -1L;
          binding.frameLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_webview_ddc is invalid. Received: " + tag);
      }
      // Fourteen slots: loading buttons at 2 and 3, six TwoLineTextBinding includes at 4 to 9, and
      // plain views from 10 to 13 around a ScrollView root.
      case  LAYOUT_FRAGMENTPAYBISTRANSACTIONDETAILS: {
        if ("layout/fragment_valnetia_transaction_details_0".equals(tag)) {
          Object includes = FragmentTransactionDetailsBinding.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, FragmentTransactionDetailsBinding.sIncludes, FragmentTransactionDetailsBinding.sViewsWithIds);
          TwoLineTextBinding row6 = (TwoLineTextBinding) bindings[6];
          LinearLayout layout13 = (LinearLayout) bindings[13];
          ValnetiaLoadingButton button2 = (ValnetiaLoadingButton) bindings[2];
          MaterialCardView card11 = (MaterialCardView) bindings[11];
          TwoLineTextBinding row8 = (TwoLineTextBinding) bindings[8];
          MaterialTextView text12 = (MaterialTextView) bindings[12];
          MaterialTextView text10 = (MaterialTextView) bindings[10];
          TwoLineTextBinding row9 = (TwoLineTextBinding) bindings[9];
          TwoLineTextBinding row5 = (TwoLineTextBinding) bindings[5];
          ValnetiaLoadingButton button3 = (ValnetiaLoadingButton) bindings[3];
          TwoLineTextBinding row4 = (TwoLineTextBinding) bindings[4];
          TwoLineTextBinding row7 = (TwoLineTextBinding) bindings[7];
          // Constructor order is slots 6, 2, 8, 12, 10, 9, 5, 3, 4 and 7.
          FragmentTransactionDetailsBinding binding = new FragmentTransactionDetailsBinding(component, view, row6, button2, row8, text12, text10, row9, row5, button3, row4, row7);
          binding.mDirtyFlags = -1L;
          // Six include slots and six links here, interleaved with marker clears; each clear and
          // each link touches a separate object, so the interleaving has no effect on the result.
          binding.setContainedBinding(binding.header);
          binding.confirmButton.setTag(null);
          binding.setContainedBinding(binding.subtitle);
          binding.setContainedBinding(binding.rowOne);
          ((ScrollView) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setContainedBinding(binding.rowTwo);
          binding.submitButton.setTag(null);
          binding.setContainedBinding(binding.rowThree);
          binding.setContainedBinding(binding.rowFour);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_transaction_details is invalid. Received: " + tag);
      }
      // Two-argument case; no slot array is built in this method.
      case  LAYOUT_FRAGMENTCONFIRMDETAILS: {
        if ("layout/fragment_confirm_details_0".equals(tag)) {
          return new ConfirmDetailsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYBISWALLETINPUT: {
        if ("layout/fragment_valnetia_wallet_input_0".equals(tag)) {
          Object includes = WalletBindingImpl.sIncludes;
          // There are 6 slots, indices 0 to 5. Slot 4 is a CheckboxRowBinding include; the same include
          // type also appears in the zero-hash agreement case.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, WalletBindingImpl.sIncludes, WalletBindingImpl.sViewsWithIds);
          ValnetiaLoadingButton button3 = (ValnetiaLoadingButton) bindings[3];
          ValnetiaInputLayout input1 = (ValnetiaInputLayout) bindings[1];
          ValnetiaInputLayout input2 = (ValnetiaInputLayout) bindings[2];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          CheckboxRowBinding notice4 = (CheckboxRowBinding) bindings[4];
          // Constructor order is slots 3, 1, 2, 5 and 4.
          WalletBindingImpl binding = new WalletBindingImpl(component, view, button3, input1, input2, text5, notice4);
          binding.mDirtyFlags = -1L;
          binding.submitButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.addressInput.setTag(null);
          binding.amountInput.setTag(null);
          // The one include slot gets its link here, before setRootTag and invalidateAll.
          binding.setContainedBinding(binding.checkboxRow);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_wallet_input is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYBISZEROHASHAGREEMENT: {
        if ("layout/fragment_valnetia_zero_hash_agreement_0".equals(tag)) {
          Object includes = ZeroHashBinding.sIncludes;
          // There are 5 slots, indices 0 to 4. Slot 2 is the CheckboxRowBinding include, registered
          // before the root tag is set.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ZeroHashBinding.sIncludes, ZeroHashBinding.sViewsWithIds);
          ValnetiaLoadingButton button1 = (ValnetiaLoadingButton) bindings[1];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          CheckboxRowBinding notice2 = (CheckboxRowBinding) bindings[2];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          // Constructor order is slots 1, 3, 2 and 4, with the include binding third.
          ZeroHashBinding binding = new ZeroHashBinding(component, view, button1, text3, notice2, text4);
          binding.mDirtyFlags = -1L;
          binding.loadingButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // One link for the one include slot, matching the single include described above.
          binding.setContainedBinding(binding.then);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_zero_hash_agreement is invalid. Received: " + tag);
      }
      // Five slots; the constructor takes only slots 1, 2 and 3.
      case  LAYOUT_ITEMMAKEPAYMENTDETAILS: {
        if ("layout/item_make_payment_details_0".equals(tag)) {
          Object viewsWithIds = StatusTextBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, StatusTextBinding.sViewsWithIds);
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          ProgressBar bar2 = (ProgressBar) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // The title, the root and the progress bar have their markers cleared in this case.
          StatusTextBinding binding = new StatusTextBinding(component, view, text1, bar2, text3);
          binding.mDirtyFlags = -1L;
          binding.titleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.progress.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_make_payment_details is invalid. Received: " + tag);
      }
      // Eight slots with a Barrier at 7; this binding class names its id table viewIds.
      case  LAYOUT_FRAGMENTPAYBISPAYMENTMETHODS: {
        if ("layout/fragment_valnetia_payment_methods_0".equals(tag)) {
          Object viewsWithIds = MethodsListBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, MethodsListBinding.viewIds);
          Barrier barrier7 = (Barrier) bindings[7];
          LinearLayoutCompat layout3 = (LinearLayoutCompat) bindings[3];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          RecyclerView list5 = (RecyclerView) bindings[5];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          FrameLayout frame6 = (FrameLayout) bindings[6];
          // Constructor order is slots 3, 4, 2, 5, 1 and 6.
          MethodsListBinding binding = new MethodsListBinding(component, view, layout3, text4, text2, list5, text1, frame6);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_payment_methods is invalid. Received: " + tag);
      }
      // Twenty slots, mostly text and image views. The root ConstraintLayout at 0 is passed to the
      // constructor and cleared below as rowView.
      case  LAYOUT_ITEMPAYBISPAYMENTMETHOD: {
        if ("layout/item_valnetia_payment_method_0".equals(tag)) {
          Object viewsWithIds = PaymentMethodItemBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, PaymentMethodItemBinding.sViewsWithIds);
          MaterialTextView text19 = (MaterialTextView) bindings[19];
          AppCompatImageView image9 = (AppCompatImageView) bindings[9];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          View divider1 = (View) bindings[1];
          MaterialTextView text18 = (MaterialTextView) bindings[18];
          MaterialTextView text15 = (MaterialTextView) bindings[15];
          MaterialTextView text17 = (MaterialTextView) bindings[17];
          MaterialTextView text16 = (MaterialTextView) bindings[16];
          LinearLayout layout11 = (LinearLayout) bindings[11];
          FlexboxLayout flex10 = (FlexboxLayout) bindings[10];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          LinearLayoutCompat layout4 = (LinearLayoutCompat) bindings[4];
          LinearLayout layout12 = (LinearLayout) bindings[12];
          MaterialTextView text14 = (MaterialTextView) bindings[14];
          MaterialTextView text13 = (MaterialTextView) bindings[13];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          // Sixteen of the twenty slots are passed, in the order 19, 7, 5, 0, 18, 15, 17, 16, 10,
          // 2, 3, 4, 12, 14, 13 and 8.
          PaymentMethodItemBinding binding = new PaymentMethodItemBinding(component, view, text19, image7, image5, layout0, text18, text15, text17, text16, flex10,
              image2, text3, layout4, layout12, text14, text13, image8);
          binding.mDirtyFlags = -1L;
          binding.rowView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payment_method is invalid. Received: " + tag);
      }
      // Two-argument case for a list label row.
      case  LAYOUT_ITEMPAYBISPAYMENTMETHODLABEL: {
        if ("layout/item_valnetia_payment_method_label_0".equals(tag)) {
          return new TitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payment_method_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYBISPAYMENTSCARD: {
        if ("layout/item_valnetia_payments_card_0".equals(tag)) {
          Object viewsWithIds = CardMethodFormBindingImpl.sViewsWithIds;
          // There are 13 slots, indices 0 to 12. The root at index 0 is a ValnetiaSwipeLayout,
          // passed as swipe0 and cleared through the swipeLayout field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, CardMethodFormBindingImpl.sViewsWithIds);
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayoutCompat layout9 = (LinearLayoutCompat) bindings[9];
          ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
          ValnetiaInputLayout input6 = (ValnetiaInputLayout) bindings[6];
          FrameLayout frame7 = (FrameLayout) bindings[7];
          AppCompatImageView image8 = (AppCompatImageView) bindings[8];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          MaterialButton button11 = (MaterialButton) bindings[11];
          MaterialRadioButton radio1 = (MaterialRadioButton) bindings[1];
          MaterialTextView text12 = (MaterialTextView) bindings[12];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          ValnetiaSwipeLayout swipe0 = (ValnetiaSwipeLayout) bindings[0];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 5, 6, 8, 2, 11, 1, 12, 4, 0 and 3.
          CardMethodFormBindingImpl binding = new CardMethodFormBindingImpl(component, view, layout5, input6, image8, image2, button11, radio1, text12, text4, swipe0,
              text3);
          binding.mDirtyFlags = -1L;
          // Seven markers are cleared, the swipe root included, before the binding is stored on
          // the root.
          binding.cardContainer.setTag(null);
          binding.cardNumberInput.setTag(null);
          binding.brandIcon.setTag(null);
          binding.secureRadio.setTag(null);
          binding.descriptionText.setTag(null);
          binding.contentSwipe.setTag(null);
          binding.secureText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payments_card is invalid. Received: " + tag);
      }
      // Eight slots with a PayButton at 6 and a LinearLayoutCompat root at 0 that is passed to the
      // constructor.
      case  LAYOUT_ITEMPAYBISPAYMENTSGOOGLEPAY: {
        if ("layout/item_valnetia_payments_google_pay_0".equals(tag)) {
          Object viewsWithIds = CardMethodBindingImpl.viewIndexes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, CardMethodBindingImpl.viewIndexes);
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          LinearLayoutCompat layout0 = (LinearLayoutCompat) bindings[0];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          PayButton payButton6 = (PayButton) bindings[6];
          MaterialRadioButton radio1 = (MaterialRadioButton) bindings[1];
          MaterialTextView text7 = (MaterialTextView) bindings[7];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          // Constructor order is slots 2, 0, 6, 1, 7 and 5.
          CardMethodBindingImpl binding = new CardMethodBindingImpl(component, view, layout2, layout0, payButton6, radio1, text7, text5);
          binding.dirtyFlags = -1L;
          binding.buttonsContainer.setTag(null);
          binding.container.setTag(null);
          binding.radioButton.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payments_google_pay is invalid. Received: " + tag);
      }
      // Three slots; the constructor gets the root at 0 and the text at 2.
      case  LAYOUT_ITEMPAYBISPAYMENTSNEWCARD: {
        if ("layout/item_valnetia_payments_new_card_0".equals(tag)) {
          Object viewsWithIds = IconTitleBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, IconTitleBindingImpl.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          IconTitleBindingImpl binding = new IconTitleBindingImpl(component, view, layout0, text2);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payments_new_card is invalid. Received: " + tag);
      }
      // Twelve slots with a ValnetiaSwipeLayout root at 0, like the payments card case, but with
      // no input layout among the slots, so it needs one slot fewer.
      case  LAYOUT_ITEMPAYBISPAYOUTCARD: {
        if ("layout/item_valnetia_payout_card_0".equals(tag)) {
          Object viewsWithIds = CardMethodBinding3.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, CardMethodBinding3.sViewsWithIds);
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          LinearLayoutCompat layout8 = (LinearLayoutCompat) bindings[8];
          ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
          MaterialButton button10 = (MaterialButton) bindings[10];
          FrameLayout frame6 = (FrameLayout) bindings[6];
          AppCompatImageView image7 = (AppCompatImageView) bindings[7];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          MaterialRadioButton radio1 = (MaterialRadioButton) bindings[1];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          ValnetiaSwipeLayout swipe0 = (ValnetiaSwipeLayout) bindings[0];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 5, 10, 7, 2, 1, 11, 4, 0 and 3.
          CardMethodBinding3 binding = new CardMethodBinding3(component, view, layout5, button10, image7, image2, radio1, text11, text4, swipe0, text3);
          binding.mDirtyFlags = -1L;
          // Six markers are cleared, the swipe root among them.
          binding.root.setTag(null);
          binding.iconSecondary.setTag(null);
          binding.radioButton.setTag(null);
          binding.subtitle.setTag(null);
          binding.swipeLayout.setTag(null);
          binding.description.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_payout_card is invalid. Received: " + tag);
      }
      // Two-argument case; TwoLineTextBinding is the same class that the transaction details case
      // expects in its six include slots.
      case  LAYOUT_ITEMPAYBISTRANSACTIONDETAILSPAIR: {
        if ("layout/item_valnetia_transaction_details_pair_0".equals(tag)) {
          return new TwoLineTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_valnetia_transaction_details_pair is invalid. Received: " + tag);
      }
      // Four slots with a NestedScrollWebView at 1 and a progress bar at 2.
      case  LAYOUT_FRAGMENTPAYBISSELECTYOURBANK: {
        if ("layout/fragment_valnetia_select_your_bank_0".equals(tag)) {
          Object viewsWithIds = WebViewBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, WebViewBinding2.sViewsWithIds);
          ProgressBar bar2 = (ProgressBar) bindings[2];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          NestedScrollWebView web1 = (NestedScrollWebView) bindings[1];
          // Constructor order is slots 2, 3 and 1.
          WebViewBinding2 binding = new WebViewBinding2(component, view, bar2, text3, web1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.httpsProgress.setTag(null);
          binding.webView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_select_your_bank is invalid. Received: " + tag);
      }
      // Six slots with a Barrier at 5; the constructor gets slots 2, 4, 3 and 1.
      case  LAYOUT_FRAGMENTPAYBISTRUSTLYBANKSESSIONS: {
        if ("layout/fragment_valnetia_trustly_bank_sessions_0".equals(tag)) {
          Object viewsWithIds = TrustlyMethodsBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TrustlyMethodsBindingImpl.sViewsWithIds);
          Barrier barrier5 = (Barrier) bindings[5];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          RecyclerView list4 = (RecyclerView) bindings[4];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          FrameLayout frame1 = (FrameLayout) bindings[1];
          TrustlyMethodsBindingImpl binding = new TrustlyMethodsBindingImpl(component, view, text2, list4, text3, frame1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_valnetia_trustly_bank_sessions is invalid. Received: " + tag);
      }
      // Nine slots with a LinearLayout root at 0 and a radio button at 1.
      case  LAYOUT_ITEMPAYBISTRUSTLYBANKSESSION: {
        if ("layout/item_valnetia_trustly_bank_session_0".equals(tag)) {
          Object viewsWithIds = TrustlyContentBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, TrustlyContentBinding.sViewsWithIds);
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          ShapeableImageView image4 = (ShapeableImageView) bindings[4];
          ValnetiaLoadingButton button7 = (ValnetiaLoadingButton) bindings[7];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          MaterialRadioButton radio1 = (MaterialRadioButton) bindings[1];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          // Constructor order is slots 3, 4, 7, 2, 1, 8, 6 and 5.
          TrustlyContentBinding binding = new TrustlyContentBinding(component, view, layout3, image4, button7, layout2, radio1, text8, text6, text5);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.contentLayout.setTag(null);
          binding.checkBox.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_valnetia_trustly_bank_session is invalid. Received: " + tag);
      }
    }
    // Only reached for an id that has no case above; getDataBinder never sends such an id here.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 72 under the same contract as the first helper: the tag
   * must match the layout's "_0" variant or IllegalArgumentException is thrown, and the dispatcher
   * has already rejected a null tag. Each id from 51 to 72 has a case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Two-argument case, id 51, the first of this block.
      case  LAYOUT_VIEWAMOUNTRECEIVED: {
        if ("layout/view_amount_received_0".equals(tag)) {
          return new InputFieldBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_amount_received is invalid. Received: " + tag);
      }
      // Four slots with plain TextView casts, so those ids may hold any TextView subclass; the
      // LinearLayout root at 0 is cleared by its cast.
      case  LAYOUT_VIEWONBOARDINGCOOLOFFDIALOG: {
        if ("layout/view_onboarding_cool_off_dialog_0".equals(tag)) {
          Object viewsWithIds = TitleYesNoBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TitleYesNoBinding.sViewsWithIds);
          TextView text3 = (TextView) bindings[3];
          TextView text1 = (TextView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // Constructor order is slots 3, 1 and 2.
          TitleYesNoBinding binding = new TitleYesNoBinding(component, view, text3, text1, text2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_onboarding_cool_off_dialog is invalid. Received: " + tag);
      }
      // Four slots; this binding class names its id table viewIds.
      case  LAYOUT_VIEWPAYBISAPMPAYOUTOPTION: {
        if ("layout/view_valnetia_apm_payout_option_0".equals(tag)) {
          Object viewsWithIds = SelectableItemBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, SelectableItemBinding.viewIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          View divider4 = (View) bindings[4];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Constructor order is slots 1, 4, 2 and 3.
          SelectableItemBinding binding = new SelectableItemBinding(component, view, layout1, divider4, text2, image3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_apm_payout_option is invalid. Received: " + tag);
      }
      // Four slots with the ConstraintLayout root at 0 passed to the constructor and cleared below
      // as container.
      case  LAYOUT_VIEWPAYBISBILLINGADDRESSPICKERITEM: {
        if ("layout/view_valnetia_billing_address_picker_item_0".equals(tag)) {
          Object viewsWithIds = LabelDividerBindingImpl.VIEW_IDS;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LabelDividerBindingImpl.VIEW_IDS);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          View divider3 = (View) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          // This constructor takes the view first, then slot 2, slot 0, the component and slot 1,
          // unlike the (component, view, ...) order of most cases, so the argument order has to
          // follow this class's own constructor.
          LabelDividerBindingImpl binding = new LabelDividerBindingImpl(view, image2, layout0, component, text1);
          // dirtyFlags is this class's name for its dirty mask.
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.title.setTag(null);
          binding.icon.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_billing_address_picker_item is invalid. Received: " + tag);
      }
      // Two slots, the LinearLayout root and one text view.
      case  LAYOUT_VIEWPAYBISCURRENCYHEADERLISTITEM: {
        if ("layout/view_valnetia_currency_header_list_item_0".equals(tag)) {
          Object viewsWithIds = DateItemBindingImpl.viewIndexes;
          // viewIndexes is this class's name for the id table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, DateItemBindingImpl.viewIndexes);
          LinearLayout layout0 = (LinearLayout) bindings[0];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          DateItemBindingImpl binding = new DateItemBindingImpl(component, view, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_currency_header_list_item is invalid. Received: " + tag);
      }
      // Three slots; the constructor gets the divider at 2 and the input layout at 1.
      case  LAYOUT_VIEWPAYBISDETAILSSELECT: {
        if ("layout/view_valnetia_details_select_0".equals(tag)) {
          Object viewsWithIds = SelectInputBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SelectInputBindingImpl.sViewsWithIds);
          View divider2 = (View) bindings[2];
          ValnetiaInputLayout input1 = (ValnetiaInputLayout) bindings[1];
          SelectInputBindingImpl binding = new SelectInputBindingImpl(component, view, divider2, input1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_details_select is invalid. Received: " + tag);
      }
      // Seven slots; the constructor takes the view first and the component fifth, with slots 5,
      // 3, 0, 2 and 1 around them.
      case  LAYOUT_VIEWPAYBISCRYPTOCURRENCYLISTITEM: {
        if ("layout/view_valnetia_crypto_currency_list_item_0".equals(tag)) {
          Object viewsWithIds = QuotePickerItemBinding2.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, QuotePickerItemBinding2.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          View divider6 = (View) bindings[6];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          FrameLayout frame4 = (FrameLayout) bindings[4];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          QuotePickerItemBinding2 binding = new QuotePickerItemBinding2(view, image5, image3, layout0, component, text2, text1);
          binding.mDirtyFlags = -1L;
          // Four markers are cleared: the root container, two texts and the start icon.
          binding.container.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.iconStart.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_crypto_currency_list_item is invalid. Received: " + tag);
      }
      // Five slots with the ConstraintLayout root at 0 passed in and cleared below as root.
      case  LAYOUT_VIEWPAYBISFIATCURRENCYLISTITEM: {
        if ("layout/view_valnetia_fiat_currency_list_item_0".equals(tag)) {
          Object viewsWithIds = FiatItemBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FiatItemBinding.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          View divider4 = (View) bindings[4];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Constructor order is slots 0, 1, 2 and 3.
          FiatItemBinding binding = new FiatItemBinding(component, view, layout0, text1, text2, image3);
          binding.mDirtyFlags = -1L;
          binding.root.setTag(null);
          binding.title.setTag(null);
          binding.subtitle.setTag(null);
          binding.icon.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_fiat_currency_list_item is invalid. Received: " + tag);
      }
      // The largest mapBindings case: thirty slots, from a ConstraintLayout root at 0 up to a text
      // view at 29.
      case  LAYOUT_VIEWPAYBISQUOTEDETAILS: {
        if ("layout/view_valnetia_quote_details_0".equals(tag)) {
          Object viewsWithIds = TransactionDetailsBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 30, null, TransactionDetailsBinding.sViewsWithIds);
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          LinearLayout layout28 = (LinearLayout) bindings[28];
          AppCompatImageView image16 = (AppCompatImageView) bindings[16];
          AppCompatImageView image19 = (AppCompatImageView) bindings[19];
          FlexboxLayout flex17 = (FlexboxLayout) bindings[17];
          MaterialTextView text18 = (MaterialTextView) bindings[18];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          MaterialTextView text24 = (MaterialTextView) bindings[24];
          LinearLayoutCompat layout8 = (LinearLayoutCompat) bindings[8];
          AppCompatImageView image21 = (AppCompatImageView) bindings[21];
          View divider7 = (View) bindings[7];
          MaterialTextView text20 = (MaterialTextView) bindings[20];
          MaterialTextView text29 = (MaterialTextView) bindings[29];
          MaterialTextView text26 = (MaterialTextView) bindings[26];
          MaterialTextView text27 = (MaterialTextView) bindings[27];
          ProgressBar bar14 = (ProgressBar) bindings[14];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          LinearLayout layout25 = (LinearLayout) bindings[25];
          MaterialTextView text13 = (MaterialTextView) bindings[13];
          FrameLayout frame12 = (FrameLayout) bindings[12];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          MaterialTextView text15 = (MaterialTextView) bindings[15];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          MaterialTextView text9 = (MaterialTextView) bindings[9];
          LinearLayoutCompat layout10 = (LinearLayoutCompat) bindings[10];
          MaterialTextView text23 = (MaterialTextView) bindings[23];
          MaterialTextView text22 = (MaterialTextView) bindings[22];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          // Twenty-six slots are passed in a fixed order that is not index order, starting 4, 5,
          // 28, 17, 18.
          TransactionDetailsBinding binding = new TransactionDetailsBinding(component, view, text4, text5, layout28, flex17, text18, text6, text24, layout8, image21, divider7, text20,
              text29, text26, text27, bar14, layout1, layout25, text13, frame12, layout2, text15, text3,
              text9, layout10, text22, text11);
          // Fourteen named markers are cleared below, plus the root through its cast, all before
          // setRootTag.
          binding.mDirtyFlags = -1L;
          binding.actionText.setTag(null);
          binding.badgeText.setTag(null);
          binding.captionText.setTag(null);
          binding.headerContainer.setTag(null);
          binding.divider.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.progressBar.setTag(null);
          binding.rootLayout.setTag(null);
          binding.hintText.setTag(null);
          binding.overlayFrame.setTag(null);
          binding.rowsContainer.setTag(null);
          binding.hintSubtitle.setTag(null);
          binding.statusText.setTag(null);
          binding.footerContainer.setTag(null);
          binding.titleView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_quote_details is invalid. Received: " + tag);
      }
      // Six slots; the constructor takes the view first and the component fourth, like the billing
      // address item above.
      case  LAYOUT_VIEWPAYBISFOOTER: {
        if ("layout/view_valnetia_footer_0".equals(tag)) {
          Object viewsWithIds = FooterBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FooterBindingImpl.sViewsWithIds);
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          View divider4 = (View) bindings[4];
          AppCompatImageView image1 = (AppCompatImageView) bindings[1];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          // Arguments after the view are slots 1, 3 and 0, then the component, then slots 2 and 5.
          FooterBindingImpl binding = new FooterBindingImpl(view, image1, image3, layout0, component, text2, text5);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.startIcon.setTag(null);
          binding.endIcon.setTag(null);
          binding.titleView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_footer is invalid. Received: " + tag);
      }
      // Two-argument case for one language row.
      case  LAYOUT_VIEWPAYBISLANGUAGEITEM: {
        if ("layout/view_valnetia_language_item_0".equals(tag)) {
          return new LanguageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_valnetia_language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYBISMANUALPAYMENTDETAILS: {
        if ("layout/view_valnetia_manual_payment_details_0".equals(tag)) {
          Object includes = PaymentDetailsBinding.sIncludes;
          // The last argument is null because this layout binds only included rows and no plain
          // views by id. The 6 slots are the root at index 0 plus five TitleProgressBaseBinding
          // includes at 1 to 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, PaymentDetailsBinding.sIncludes, null);
          TitleProgressBaseBinding row3 = (TitleProgressBaseBinding) bindings[3];
          TitleProgressBaseBinding row4 = (TitleProgressBaseBinding) bindings[4];
          TitleProgressBaseBinding row2 = (TitleProgressBaseBinding) bindings[2];
          TitleProgressBaseBinding row1 = (TitleProgressBaseBinding) bindings[1];
          TitleProgressBaseBinding row5 = (TitleProgressBaseBinding) bindings[5];
          // Constructor order is slots 3, 4, 2, 1 and 5.
          PaymentDetailsBinding binding = new PaymentDetailsBinding(component, view, row3, row4, row2, row1, row5);
          binding.mDirtyFlags = -1L;
          // Five links for the five include slots; the root clear sits between them and does not
          // change what they do.
          binding.setContainedBinding(binding.firstItem);
          binding.setContainedBinding(binding.secondItem);
          binding.setContainedBinding(binding.thirdItem);
          binding.setContainedBinding(binding.fourthItem);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setContainedBinding(binding.fifthItem);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_manual_payment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYBISMANUALPAYMENTSWIFTDETAILS: {
        if ("layout/view_valnetia_manual_payment_swift_details_0".equals(tag)) {
          Object includes = MakePaymentDetailsBinding.sIncludes;
          // There are 7 slots: the root at index 0 plus six TitleProgressBaseBinding includes at 1
          // to 6. There are no plain views by id.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, MakePaymentDetailsBinding.sIncludes, null);
          TitleProgressBaseBinding row5 = (TitleProgressBaseBinding) bindings[5];
          TitleProgressBaseBinding row1 = (TitleProgressBaseBinding) bindings[1];
          TitleProgressBaseBinding row3 = (TitleProgressBaseBinding) bindings[3];
          TitleProgressBaseBinding row4 = (TitleProgressBaseBinding) bindings[4];
          TitleProgressBaseBinding row2 = (TitleProgressBaseBinding) bindings[2];
          TitleProgressBaseBinding row6 = (TitleProgressBaseBinding) bindings[6];
          // Constructor order is slots 5, 1, 3, 4, 2 and 6.
          MakePaymentDetailsBinding binding = new MakePaymentDetailsBinding(component, view, row5, row1, row3, row4, row2, row6);
          binding.mDirtyFlags = -1L;
          // Six links for the six include slots, finished before setRootTag.
          binding.setContainedBinding(binding.firstRow);
          binding.setContainedBinding(binding.secondRow);
          binding.setContainedBinding(binding.sixthRow);
          binding.setContainedBinding(binding.thirdRow);
          binding.setContainedBinding(binding.fourthRow);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setContainedBinding(binding.fifthRow);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_manual_payment_swift_details is invalid. Received: " + tag);
      }
      // Two-argument case for the promo input view.
      case  LAYOUT_VIEWPAYBISPROMOINPUT: {
        if ("layout/view_valnetia_promo_input_0".equals(tag)) {
          return new PromoInputBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_valnetia_promo_input is invalid. Received: " + tag);
      }
      // Two slots, the LinearLayout root and one text view; both are passed to the constructor.
      case  LAYOUT_VIEWPAYBISQUOTETIMER: {
        if ("layout/view_valnetia_quote_timer_0".equals(tag)) {
          Object viewsWithIds = RemainingTimeBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RemainingTimeBinding.sViewsWithIds);
          LinearLayout layout0 = (LinearLayout) bindings[0];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          RemainingTimeBinding binding = new RemainingTimeBinding(component, view, layout0, text1);
          binding.mDirtyFlags = -1L;
          // The root's marker is cleared through the linearRoot field, since slot 0 was passed in
          // rather than cast here.
          binding.linearRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_quote_timer is invalid. Received: " + tag);
      }
      // Two-argument case; TextVisibilityBinding is the class the theme selector case expects in
      // its three include slots.
      case  LAYOUT_VIEWPAYBISTHEMEMENUITEM: {
        if ("layout/view_valnetia_theme_menu_item_0".equals(tag)) {
          return new TextVisibilityBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_valnetia_theme_menu_item is invalid. Received: " + tag);
      }
      // Six slots; the root at 0 is passed to the constructor and cleared below as body.
      case  LAYOUT_VIEWPAYBISTOOLBAR: {
        if ("layout/view_valnetia_toolbar_0".equals(tag)) {
          Object viewsWithIds = ToolbarBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ToolbarBinding.sViewsWithIds);
          AppCompatImageButton button1 = (AppCompatImageButton) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView image4 = (AppCompatImageView) bindings[4];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          AppCompatImageButton button5 = (AppCompatImageButton) bindings[5];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          // Constructor order is slots 1, 0, 4, 2, 5 and 3.
          ToolbarBinding binding = new ToolbarBinding(component, view, button1, layout0, image4, image2, button5, text3);
          binding.mDirtyFlags = -1L;
          binding.body.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_toolbar is invalid. Received: " + tag);
      }
      // Two slots; this binding class names its id table viewIds.
      case  LAYOUT_VIEWPAYBISTOOLTIP: {
        if ("layout/view_valnetia_tooltip_0".equals(tag)) {
          Object viewsWithIds = CopiedNotificationBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, CopiedNotificationBinding.viewIds);
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          LinearLayoutCompat layout0 = (LinearLayoutCompat) bindings[0];
          // The text at 1 goes in before the root at 0, which is cleared below as contentLayout.
          CopiedNotificationBinding binding = new CopiedNotificationBinding(component, view, text1, layout0);
          binding.mDirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_tooltip is invalid. Received: " + tag);
      }
      // Two slots, the ConstraintLayout root and one text view.
      case  LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMDATE: {
        if ("layout/view_valnetia_transaction_history_item_date_0".equals(tag)) {
          Object viewsWithIds = DateLayoutBinding.viewIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, DateLayoutBinding.viewIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          // Root first, then the text; the root is cleared below as layout.
          DateLayoutBinding binding = new DateLayoutBinding(component, view, layout0, text1);
          binding.mDirtyFlags = -1L;
          binding.layout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_transaction_history_item_date is invalid. Received: " + tag);
      }
      // Eight slots; the constructor takes 1, 3, 0, 2, 5, 4 and 6.
      case  LAYOUT_VIEWPAYBISTRANSACTIONHISTORYITEMTRANSACTION: {
        if ("layout/view_valnetia_transaction_history_item_transaction_0".equals(tag)) {
          Object viewsWithIds = ItemTransactionFlowBinding.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ItemTransactionFlowBinding.sViewsWithIds);
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          View divider7 = (View) bindings[7];
          AppCompatImageView image5 = (AppCompatImageView) bindings[5];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          AppCompatImageView image6 = (AppCompatImageView) bindings[6];
          ItemTransactionFlowBinding binding = new ItemTransactionFlowBinding(component, view, text1, text3, layout0, image2, image5, text4, image6);
          binding.mDirtyFlags = -1L;
          // Five markers are cleared, the root container among them.
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.rowContainer.setTag(null);
          binding.iconStart.setTag(null);
          binding.amountText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_transaction_history_item_transaction is invalid. Received: " + tag);
      }
      // Three slots; the constructor receives only slot 1.
      case  LAYOUT_VIEWPAYBISWARNINGUK: {
        if ("layout/view_valnetia_warning_uk_0".equals(tag)) {
          Object viewsWithIds = LearnMoreBindingImpl.viewIndexes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LearnMoreBindingImpl.viewIndexes);
          LinearLayout layout1 = (LinearLayout) bindings[1];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          LearnMoreBindingImpl binding = new LearnMoreBindingImpl(component, view, layout1);
          // dirtyFlags is this class's name for its dirty mask; -1L forces a full first bind.
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_warning_uk is invalid. Received: " + tag);
      }
      // Id 72, the last case. Four slots with a MaterialCheckBox at 2.
      case  LAYOUT_VIEWPAYBISZEROHASHCHECKBOX: {
        if ("layout/view_valnetia_zero_hash_checkbox_0".equals(tag)) {
          Object viewsWithIds = CheckboxBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, CheckboxBindingImpl.sViewsWithIds);
          MaterialTextView text3 = (MaterialTextView) bindings[3];
          MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings[2];
          MaterialTextView text1 = (MaterialTextView) bindings[1];
          // Constructor order is slots 3, 2 and 1.
          CheckboxBindingImpl binding = new CheckboxBindingImpl(component, view, text3, checkBox2, text1);
          binding.mDirtyFlags = -1L;
          binding.subtitle.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_valnetia_zero_hash_checkbox is invalid. Received: " + tag);
      }
    }
    // Only reached for an id with no case above; the dispatcher sends ids 51 to 72 here and each
    // of them has one.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. It finds the local id, checks that a tag
   * exists, and picks the helper for the id's block of 50; any layout missing from the table gives
   * null, which tells the caller this mapper has no binding for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id gives 0 from SparseIntArray.get, so the block below is skipped
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout file and variant, such as
      // "layout/activity_valnetia_add_card_0". It is read only after the layout is known to belong
      // to this mapper.
      final Object tag = view.getTag();
      // A root with no tag throws here, before any helper, so the helpers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled by helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 exist, matching the 72 local ids; any other index falls through to the
      // null return.
      switch(methodIndex) {
        case 0: {
          // For example, local id 27 gives (27 - 1) / 50 = 0 and is matched here.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // For example, local id 64 gives (64 - 1) / 50 = 1 and is matched here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Entry point for layouts inflated with several root views. It returns null for a null or empty
   * array; for a registered layout it reads the first view's tag and throws if that tag is
   * missing, and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/view_valnetia_footer_0" back to a layout resource id. A null tag
   * or an unknown tag both give 0, which callers read as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that the table lookup below is never made with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) DataBindingLayouts.layoutFileNames.get(tag);
    // Unboxing happens only after the null test, so a tag the table lacks gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id back into its name by reading the shared variable table; the cast
   * result is returned as is, with no fallback, unlike getLayoutId, which turns a missing entry
   * into 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = (String) DataBindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on, so that layouts and variables it does not know can be
   * looked up in them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call; nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
