/*
 * Starts an SNSMobileSDK flow from a bundle of token and email, and reports the outcome to one of
 * two callbacks. The constructor reads the environment and the language manager from the widget.
 * launch builds the SDK with the access token, an expiration handler holding the auth token, a
 * completion handler and a chosen locale, then stores the SDK in sdk and starts it.
 */
package com.valnetia.mobilewidget;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.model.local.LanguageCodeParser;
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail;
import com.valnetia.mobilewidget.model.response.SumSubToken;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SumsubLauncher {

    /**
     * Null until launch has built the SDK, and replaced by each later launch call.
     */
    public SNSMobileSDK.SDK sdk;

    public SNSMobileSDK.SDK getSdk() {
        return sdk;
    }

    /**
     * Read by the completion handler each time the SDK completes. While it is true, outcomes are
     * dropped and neither callback runs.
     */
    public boolean launched;

    public final ValnetiaEnvironment environment;

    public final LanguageManager languageManager;

    public SumsubLauncher() {
        this.environment = PipelineUtilsKt.requireWidget().getEnvironment();
        this.languageManager = PipelineUtilsKt.requireWidget().languageManager();
    }

    /**
     * Token refresh is given getAuthToken() from the bundle, not the access token the SDK starts
     * with.
     */
    public void launch(FragmentActivity activity, SumSubTokenWithEmail sumSubTokenWithEmail, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        SumSubToken sumSubToken = sumSubTokenWithEmail.getSumSubToken();
        SNSMobileSDK.Builder builder = new SNSMobileSDK.Builder(activity)
                .withAutoCloseOnApprove(Integer.MAX_VALUE)
                .withAccessToken(sumSubToken.getAccessToken(),
                        new SumsubTokenExpirationHandler(this, sumSubTokenWithEmail.getAuthToken())
                )
                .withCompleteHandler((result, state) -> {
                    // Once the host has closed the SDK (launched set), its completion reports nothing.
                    if (launched) {
                        return;
                    }
                    // Only SuccessTermination counts as success. Every other result type,
                    // including null, calls onFailure.
                    if (result instanceof SNSCompletionResult.SuccessTermination) {
                        onSuccess.invoke();
                    } else {
                        onFailure.invoke();
                    }
                });

        // Язык из настроек виджета, иначе язык локали, иначе английский
        String languageCode = ((ValnetiaLanguage) this.languageManager.getLanguageFlow().getValue()).code();
        // A null code from the widget setting means none is chosen. The device locale's language
        // is then passed through ValnetiaLanguageParser, and a null result there falls back to "en".
        if (languageCode == null) {
            String language = this.languageManager.getLocale().getLanguage();
            languageCode = LanguageCodeParser.fromCode(language).code();
            if (languageCode == null) {
                // Example: with no widget language and a parser code of null, languageCode becomes
                // "en", so the SDK is built with new Locale("en").
                languageCode = "en";
            }
        }
        this.sdk = builder
                .withLocale(new Locale(languageCode))
                .build();
        // sdk is assigned before launch, so getSdk already returns this instance while the flow
        // runs.
        sdk.launch();
    }
}
