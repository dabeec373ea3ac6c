/*
 * Helpers for the payment widget: getting the widget instance from its manager, picking a quote's
 * payment-method entry, reporting errors to Sentry and building themed spannable text.
 * bodyTextSpan and linkSpan each style one piece of text from attributes resolved in the context's
 * theme, and buildZeroHashAgreementText joins such pieces into one clickable agreement paragraph.
 * None of these functions keeps its own state, and requireWidget only succeeds once the manager
 * holds a widget.
 */
@file:JvmName("PipelineUtilsKt")

package com.google.firebase.firestore.pipeline

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import com.valnetia.mobilewidget.ui.payments.processing.LinkSpan
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashLinkOpener
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl
import io.sentry.Sentry
import io.sentry.SentryLevel
import xyz.lorvaria.pay.R

/**
 * Throws IllegalArgumentException when ValnetiaWidgetManager.widget is null, so a caller gets
 * either a non-null widget or an exception, never null.
 */
fun requireWidget(): ValnetiaWidgetImpl {
    val widget = ValnetiaWidgetManager.widget
    if (widget == null) {
        throw IllegalArgumentException("Attempt to access uninitialized widget!")
    }
    return widget
}

/** The quote's entry for a payment method; null when the quote has none for it. */
fun findQuotePaymentMethod(quote: Quote, paymentMethod: String?): QuotePaymentMethod? =
    quote.paymentMethods.firstOrNull { it.paymentMethod == paymentMethod }

/**
 * Sends an INFO-level Sentry message, not an exception event. A null error is appended as the text
 * null, for example "WIDGET_ERROR: load failed null".
 */
fun logWidgetError(message: String, error: Throwable?) {
    val errorMessage = "WIDGET_ERROR: $message"
    val fullMessage = "$errorMessage $error"
    Sentry.captureMessage(fullMessage, SentryLevel.INFO)
}

/**
 * Resolves both theme attributes again on each call, then applies the text appearance and the
 * secondary text color across the whole text. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
 * inserted at either edge does not pick up the styling.
 */
fun bodyTextSpan(context: Context, text: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    val theme = context.theme
    val value = TypedValue()
    theme.resolveAttribute(R.attr.valnetiaTextAppearanceBody3Regular, value, true)
    val resourceId = value.resourceId
    builder.setSpan(TextAppearanceSpan(context, resourceId), 0, builder.length, 33)
    val colorTheme = context.theme
    val colorValue = TypedValue()
    colorTheme.resolveAttribute(R.attr.valnetiaColorTextSecondary, colorValue, true)
    val color = colorValue.data
    builder.setSpan(ForegroundColorSpan(color), 0, builder.length, 33)
    return builder
}

/**
 * Alternates plain body pieces with three link pieces, separated by single spaces, and appended
 * pieces keep their spans. The user-agreement link calls onUserAgreementClick, while the
 * privacy-policy and regulatory-disclosure links both call onDocumentClick and differ only in the
 * first ZeroHashLinkOpener argument, 1 or 2.
 */
fun buildZeroHashAgreementText(
    localization: LocalizedStrings,
    context: Context,
    onUserAgreementClick: (String) -> Unit,
    onDocumentClick: (String) -> Unit
): SpannableStringBuilder {
    return SpannableStringBuilder()
        .append(bodyTextSpan(context, localization.translate("mobsdk.zero_hash_confirmation_i_agree")))
        .append(" ")
        .append(
            linkSpan(
                localization.translate("mobsdk.zero_hash_confirmation_user_agreement_link"), context,
                ZeroHashLinkOpener(0, onUserAgreementClick)
            )
        )
        .append(" ")
        .append(bodyTextSpan(context, localization.translate("mobsdk.zero_hash_confirmation_i_understand_policy")))
        .append(" ")
        .append(
            linkSpan(
                localization.translate("mobsdk.zero_hash_confirmation_privacy_policy"), context,
                ZeroHashLinkOpener(1, onDocumentClick)
            )
        )
        .append(" ")
        .append(bodyTextSpan(context, localization.translate("mobsdk.zero_hash_confirmation_and")))
        .append(" ")
        .append(
            linkSpan(
                localization.translate("mobsdk.zero_hash_confirmation_regulatory_disclosures"), context,
                ZeroHashLinkOpener(2, onDocumentClick)
            )
        )
        .append(" ")
        .append(bodyTextSpan(context, localization.translate("mobsdk.zero_hash_confirmation_i_understand_zero")))
}

fun linkSpan(text: String, context: Context, onClick: () -> Unit): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    val theme = context.theme
    val value = TypedValue()
    theme.resolveAttribute(R.attr.valnetiaColorTextPrimary, value, true)
    // The color has to be read here, because the next resolveAttribute call reuses the same
    // TypedValue and overwrites it.
    val color = value.data
    theme.resolveAttribute(R.attr.valnetiaTextAppearanceBody3Semibold, value, true)
    val resourceId = value.resourceId
    builder.setSpan(TextAppearanceSpan(context, resourceId), 0, builder.length, 33)
    builder.setSpan(
        LinkSpan(color, onClick, 1),
        0,
        builder.length,
        33
    )
    return builder
}
