/*
 * Builds, once at class load, a map from layout tag strings of the form "layout/<layout name>_0"
 * to the matching layout resource ids from xyz.lorvaria.pay.R. The static block calls putTwo
 * repeatedly, and each call stores two tag and id pairs into the shared layoutFileNames field.
 * Activity layouts are added first, then fragment, item and view layouts. Nothing in this class
 * reads the map after building it.
 */
package com.valnetia.mobilewidget;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import xyz.lorvaria.pay.R;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves only
 * as a holder for the map.
 */
public abstract class DataBindingLayouts {
    /**
     * Raw HashMap keyed by tag String with Integer values, because putTwo autoboxes the ints.
     * Initial capacity 72 matches the 72 entries the static block adds. HashMap rounds 72 up to a
     * table of 128, and with the default load factor 0.75 the resize threshold is 96, so filling
     * it never rehashes. The field is final but the map stays mutable and public, so a later put
     * from any code changes what every reader sees.
     */
    @NotNull
    public static final HashMap layoutFileNames = new HashMap(72);

    static {
        // Each call adds two independent entries: here "layout/activity_valnetia_add_card_0" maps
        // to R.layout.activity_valnetia_add_card and "layout/activity_valnetia_base_0" maps to
        // R.layout.activity_valnetia_base. The first id comes before the map and the second id
        // comes after its partner's tag, so argument position decides which tag gets which id.
        putTwo(R.layout.activity_valnetia_add_card, layoutFileNames, "layout/activity_valnetia_add_card_0",
                R.layout.activity_valnetia_base, "layout/activity_valnetia_base_0");
        putTwo(R.layout.activity_valnetia_billing_address_picker, layoutFileNames,
                "layout/activity_valnetia_billing_address_picker_0",
                R.layout.activity_valnetia_bridgerpay_payment, "layout/activity_valnetia_bridgerpay_payment_0");
        putTwo(R.layout.activity_valnetia_crypto_currency_picker, layoutFileNames,
                "layout/activity_valnetia_crypto_currency_picker_0",
                R.layout.activity_valnetia_fiat_currency_picker, "layout/activity_valnetia_fiat_currency_picker_0");
        putTwo(R.layout.activity_valnetia_language_selector, layoutFileNames,
                "layout/activity_valnetia_language_selector_0",
                R.layout.activity_valnetia_livechat, "layout/activity_valnetia_livechat_0");
        putTwo(R.layout.activity_valnetia_loading, layoutFileNames, "layout/activity_valnetia_loading_0",
                R.layout.activity_valnetia_main, "layout/activity_valnetia_main_0");
        putTwo(R.layout.activity_valnetia_menu, layoutFileNames, "layout/activity_valnetia_menu_0",
                R.layout.activity_valnetia_payment_challenge, "layout/activity_valnetia_payment_challenge_0");
        putTwo(R.layout.activity_valnetia_payout_details_options, layoutFileNames,
                "layout/activity_valnetia_payout_details_options_0",
                R.layout.activity_valnetia_scan_qr, "layout/activity_valnetia_scan_qr_0");
        putTwo(R.layout.activity_valnetia_terms, layoutFileNames, "layout/activity_valnetia_terms_0",
                R.layout.activity_valnetia_theme_selector, "layout/activity_valnetia_theme_selector_0");
        // Names are used exactly as the layout files are named, including ones without the valnetia
        // prefix such as activity_web_sumsub_activity.
        putTwo(R.layout.activity_valnetia_transaction_history, layoutFileNames,
                "layout/activity_valnetia_transaction_history_0",
                R.layout.activity_web_sumsub_activity, "layout/activity_web_sumsub_activity_0");
        // Fragment layouts start here, and each key keeps its resource name unchanged, so
        // fragment_confirm_details also has no valnetia prefix in its tag.
        putTwo(R.layout.fragment_confirm_details, layoutFileNames, "layout/fragment_confirm_details_0",
                R.layout.fragment_valnetia_alternative_payment, "layout/fragment_valnetia_alternative_payment_0");
        putTwo(R.layout.fragment_valnetia_card_payment_method, layoutFileNames,
                "layout/fragment_valnetia_card_payment_method_0",
                R.layout.fragment_valnetia_email_code_input, "layout/fragment_valnetia_email_code_input_0");
        putTwo(R.layout.fragment_valnetia_email_input, layoutFileNames, "layout/fragment_valnetia_email_input_0",
                R.layout.fragment_valnetia_fees_description_dialog, "layout/fragment_valnetia_fees_description_dialog_0");
        putTwo(R.layout.fragment_valnetia_gb_warning_dialog, layoutFileNames,
                "layout/fragment_valnetia_gb_warning_dialog_0",
                R.layout.fragment_valnetia_make_a_payment, "layout/fragment_valnetia_make_a_payment_0");
        putTwo(R.layout.fragment_valnetia_manual_payment, layoutFileNames, "layout/fragment_valnetia_manual_payment_0",
                R.layout.fragment_valnetia_manual_payment_waiting, "layout/fragment_valnetia_manual_payment_waiting_0");
        putTwo(R.layout.fragment_valnetia_non_card_payout_details, layoutFileNames,
                "layout/fragment_valnetia_non_card_payout_details_0",
                R.layout.fragment_valnetia_payment_methods, "layout/fragment_valnetia_payment_methods_0");
        putTwo(R.layout.fragment_valnetia_payment_processing, layoutFileNames,
                "layout/fragment_valnetia_payment_processing_0",
                R.layout.fragment_valnetia_payment_result, "layout/fragment_valnetia_payment_result_0");
        putTwo(R.layout.fragment_valnetia_quote_creation, layoutFileNames, "layout/fragment_valnetia_quote_creation_0",
                R.layout.fragment_valnetia_select_your_bank, "layout/fragment_valnetia_select_your_bank_0");
        putTwo(R.layout.fragment_valnetia_temporary_price_description_dialog, layoutFileNames,
                "layout/fragment_valnetia_temporary_price_description_dialog_0",
                R.layout.fragment_valnetia_transaction_details, "layout/fragment_valnetia_transaction_details_0");
        putTwo(R.layout.fragment_valnetia_trustly_bank_sessions, layoutFileNames,
                "layout/fragment_valnetia_trustly_bank_sessions_0",
                R.layout.fragment_valnetia_wallet_input, "layout/fragment_valnetia_wallet_input_0");
        putTwo(R.layout.fragment_valnetia_webview_ddc, layoutFileNames, "layout/fragment_valnetia_webview_ddc_0",
                R.layout.fragment_valnetia_zero_hash_agreement, "layout/fragment_valnetia_zero_hash_agreement_0");
        // This call spans two groups, a fragment layout first and an item layout second, and
        // putTwo stores them no differently.
        putTwo(R.layout.fragment_questionnaire_cool_off, layoutFileNames, "layout/fragment_questionnaire_cool_off_0",
                R.layout.item_make_payment_details, "layout/item_make_payment_details_0");
        putTwo(R.layout.item_valnetia_payment_method, layoutFileNames, "layout/item_valnetia_payment_method_0",
                R.layout.item_valnetia_payment_method_label, "layout/item_valnetia_payment_method_label_0");
        putTwo(R.layout.item_valnetia_payments_card, layoutFileNames, "layout/item_valnetia_payments_card_0",
                R.layout.item_valnetia_payments_google_pay, "layout/item_valnetia_payments_google_pay_0");
        putTwo(R.layout.item_valnetia_payments_new_card, layoutFileNames, "layout/item_valnetia_payments_new_card_0",
                R.layout.item_valnetia_payout_card, "layout/item_valnetia_payout_card_0");
        putTwo(R.layout.item_valnetia_transaction_details_pair, layoutFileNames,
                "layout/item_valnetia_transaction_details_pair_0",
                R.layout.item_valnetia_trustly_bank_session, "layout/item_valnetia_trustly_bank_session_0");
        // View layouts start here and run to the end of the static block.
        putTwo(R.layout.view_amount_received, layoutFileNames, "layout/view_amount_received_0",
                R.layout.view_onboarding_cool_off_dialog, "layout/view_onboarding_cool_off_dialog_0");
        putTwo(R.layout.view_valnetia_apm_payout_option, layoutFileNames, "layout/view_valnetia_apm_payout_option_0",
                R.layout.view_valnetia_billing_address_picker_item, "layout/view_valnetia_billing_address_picker_item_0");
        putTwo(R.layout.view_valnetia_crypto_currency_list_item, layoutFileNames,
                "layout/view_valnetia_crypto_currency_list_item_0",
                R.layout.view_valnetia_currency_header_list_item, "layout/view_valnetia_currency_header_list_item_0");
        putTwo(R.layout.view_valnetia_details_select, layoutFileNames, "layout/view_valnetia_details_select_0",
                R.layout.view_valnetia_fiat_currency_list_item, "layout/view_valnetia_fiat_currency_list_item_0");
        putTwo(R.layout.view_valnetia_footer, layoutFileNames, "layout/view_valnetia_footer_0",
                R.layout.view_valnetia_language_item, "layout/view_valnetia_language_item_0");
        putTwo(R.layout.view_valnetia_manual_payment_details, layoutFileNames,
                "layout/view_valnetia_manual_payment_details_0",
                R.layout.view_valnetia_manual_payment_swift_details, "layout/view_valnetia_manual_payment_swift_details_0");
        putTwo(R.layout.view_valnetia_promo_input, layoutFileNames, "layout/view_valnetia_promo_input_0",
                R.layout.view_valnetia_quote_details, "layout/view_valnetia_quote_details_0");
        putTwo(R.layout.view_valnetia_quote_timer, layoutFileNames, "layout/view_valnetia_quote_timer_0",
                R.layout.view_valnetia_theme_menu_item, "layout/view_valnetia_theme_menu_item_0");
        putTwo(R.layout.view_valnetia_toolbar, layoutFileNames, "layout/view_valnetia_toolbar_0",
                R.layout.view_valnetia_tooltip, "layout/view_valnetia_tooltip_0");
        putTwo(R.layout.view_valnetia_transaction_history_item_date, layoutFileNames,
                "layout/view_valnetia_transaction_history_item_date_0",
                R.layout.view_valnetia_transaction_history_item_transaction,
                "layout/view_valnetia_transaction_history_item_transaction_0");
        // This is the last call: 36 calls times 2 gives 72 entries, provided no two tags are
        // equal.
        putTwo(R.layout.view_valnetia_warning_uk, layoutFileNames, "layout/view_valnetia_warning_uk_0",
                R.layout.view_valnetia_zero_hash_checkbox, "layout/view_valnetia_zero_hash_checkbox_0");
    }

    /** Puts two layouts into the map, each tag with its layout id. */
    private static void putTwo(int firstId, HashMap map, String firstTag, int secondId, String secondTag) {
        // HashMap.put replaces any earlier value for an equal key, so a repeated tag keeps only
        // the id from the later put, and the map ends with fewer than 72 entries.
        map.put(firstTag, firstId);
        // The second pair is stored after the first, so if firstTag and secondTag were equal,
        // secondId would win. Swapping the two ids or the two tags between the pairs would still
        // compile and would silently map layouts to the wrong ids.
        map.put(secondTag, secondId);
    }
}
