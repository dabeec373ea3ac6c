/*
 * Turns a Throwable into the strings an error dialog shows, namely a title, a message and an
 * action label, all looked up through LocalizedStrings. getErrorMessage tests the error against
 * the known error types in turn and returns the text for the first that matches. The wrong-code
 * and resend-too-early cases read a format string directly from the translation store and insert a
 * number into it. Maintenance, service-unavailable and legal-unavailability errors take their own
 * branch in the title and action helpers.
 */
package com.valnetia.mobilewidget.core.ui;

import com.valnetia.mobilewidget.api.ApiException;
import com.valnetia.mobilewidget.core.errors.InvalidEmailError;
import com.valnetia.mobilewidget.core.errors.NetworkError;
import com.valnetia.mobilewidget.core.errors.ServerError;
import com.valnetia.mobilewidget.core.errors.UnknownError;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.usecase.CryptoUnavailableInRegion;
import com.valnetia.mobilewidget.usecase.CurrencyNotAvailableException;

import java.util.Map;

import kotlin.text.Regex;

import org.threeten.bp.ZonedDateTime;

public abstract class ErrorMessages {
    public static final String getErrorActionText(LocalizedStrings localizedStrings, Throwable error) {
        // The three outage errors take the OK label, and every other error takes a label derived
        // from the cancel key.
        return ((error instanceof ApiException.Server.Maintenance) || (error instanceof ApiException.Server.ServiceUnavailable) || (error instanceof ApiException.Server.ServiceUnavailableLegal)) ? localizedStrings.translate("mobsdk.widget_button_ok") : localizedStrings.translate(localizedStrings.translate("mobsdk.widget_button_cancel"));
    }

    /**
     * The first matching type decides the text. An error that matches none of them yields its own
     * message, or the general error text when its message is null.
     */
    public static final String getErrorMessage(LocalizedStrings localizedStrings, Throwable error) {
        if (error instanceof NetworkError) {
            return localizedStrings.translate("mobsdk.widget_unexpected_error_message");
        }
        if (error instanceof UnknownError) {
            return localizedStrings.translate("mobsdk.amount_input_invalid");
        }
        if (error instanceof InvalidEmailError) {
            // This error carries a localization key rather than finished text, so it is translated
            // like the fixed keys.
            return localizedStrings.translate(((InvalidEmailError) error).message);
        }
        if (error instanceof ServerError) {
            return localizedStrings.translate("mobsdk.enter_wallet_not_valid");
        }
        if (error instanceof CryptoUnavailableInRegion) {
            return localizedStrings.translate("mobsdk.cryptocurrency_not_available_region_error");
        }
        if (error instanceof CurrencyNotAvailableException) {
            // The currency from the exception fills the string's argument.
            return localizedStrings.translateWithArgs("mobsdk.currency_not_available", ((CurrencyNotAvailableException) error).currency);
        }
        if (error instanceof ApiException.Server.WrongOtp) {
            Integer attempts = ((ApiException.Server.WrongOtp) error).getAttempts();
            // Formatted strings fall back to their key when no translation is loaded
            Map translations = localizedStrings.getStore().getStateFlow().getValue();
            if (translations.containsKey("mobsdk.verify_email_invalid_code_fmt")) {
                String format = (String) translations.get("mobsdk.verify_email_invalid_code_fmt");
                if (format != null) {
                    // Every match of the placeholder regex is replaced by the attempt count, so
                    // with 2 attempts left each placeholder in the format reads 2.
                    return localizedStrings.getPlaceholderRegex().getValue().replace(format, attempts.toString());
                }
            }
            return "mobsdk.verify_email_invalid_code_fmt";
        } else if (error instanceof ApiException.Server.OtpAttemptsLimit) {
            return localizedStrings.translate("mobsdk.verify_email_limit_exceeded");
        } else {
            if (error instanceof ApiException.Server.ResendCodeTooEarly) {
                // Seconds until a resend is allowed. If resending opens at epoch second 1000 and
                // now is 970, the wait is 30; it becomes zero or negative once that moment has
                // passed.
                Long waitTime = ((ApiException.Server.ResendCodeTooEarly) error).getCanResendAfter().toEpochSecond() - ZonedDateTime.now().toEpochSecond();
                Map translations = localizedStrings.getStore().getStateFlow().getValue();
                if (translations.containsKey("mobsdk.verify_email_resent_too_early_fmt")) {
                    String format = (String) translations.get("mobsdk.verify_email_resent_too_early_fmt");
                    if (format != null) {
                        // This is the same substitution as the wrong-code case, filled with the
                        // wait in seconds.
                        return localizedStrings.getPlaceholderRegex().getValue().replace(format, waitTime.toString());
                    }
                }
                // With no loaded format, the key itself is returned, as in the wrong-code case.
                return "mobsdk.verify_email_resent_too_early_fmt";
            } else if (error instanceof ApiException.Server.Maintenance) {
                return localizedStrings.translate("mobsdk.widget_planned_maintenance_error");
            } else {
                if (error instanceof ApiException.Server.ServiceUnavailable) {
                    return localizedStrings.translate("mobsdk.widget_service_unavailable_error");
                }
                if (error instanceof ApiException.Server.ServiceUnavailableLegal) {
                    return localizedStrings.translate("mobsdk.widget_unavailable_legal_reasons_error");
                }
                if (error instanceof ApiException.Network) {
                    return localizedStrings.translate("mobsdk.widget_network_error");
                }
                if (error instanceof ApiException.Server.NotFound) {
                    // A not-found response from the server is shown as a timed-out session.
                    return localizedStrings.translate("mobsdk.session_timed_out");
                }
                String message = error.getMessage();
                return message == null ? localizedStrings.translate("mobsdk.widget_general_error_message") : message;
            }
        }
    }

    public static final String getErrorTitle(LocalizedStrings localizedStrings, Throwable error) {
        return ((error instanceof ApiException.Server.Maintenance) || (error instanceof ApiException.Server.ServiceUnavailable) || (error instanceof ApiException.Server.ServiceUnavailableLegal)) ? localizedStrings.translate("mobsdk.widget_error_title") : localizedStrings.translate(localizedStrings.translate("mobsdk.widget_error_title"));
    }
}
