package com.valnetia.mobilewidget;

import androidx.fragment.app.O;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.database.dao.SharedLambda;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguageParser;
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail;
import com.valnetia.mobilewidget.model.response.SumSubToken;
import com.ixrevan.sns.core.SNSMobileSDK;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SumsubLauncher {

    /**
     * Replaced on every launch call, so only the last launched SDK instance is kept.
     */
    public SNSMobileSDK.SDK sdk;

    public boolean launched;

    public final ValnetiaApi environment;

    public final LanguageManager languageManager;

    public SumsubLauncher() {
        this.environment = ValnetiaApi.INSTANCE;
        this.languageManager = N.e().languageManager();
    }

    /**
     * Builds a new SDK instance on each call. Token expiry is handled by
     * SumsubTokenExpirationHandler with the auth token, not the access token.
     */
    public void launch(O activity, SumSubTokenWithEmail sumSubTokenWithEmail, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        SumSubToken sumSubToken = sumSubTokenWithEmail.sumSubToken;
        SNSMobileSDK.Builder builder = new SNSMobileSDK.Builder(activity)
                .withAutoCloseOnApprove(Integer.MAX_VALUE)
                .withAccessToken(sumSubToken.accessToken,
                        new SumsubTokenExpirationHandler(this, sumSubTokenWithEmail.authToken)
                )
                .withCompleteHandler(new SharedLambda(28, this, onSuccess, onFailure, false));

        // Язык из настроек виджета, иначе язык локали, иначе английский
        String languageCode = ((ValnetiaLanguage) this.languageManager.languageFlow.getValue()).code();
        // A null code from the widget setting means none is chosen. The device locale's language
        // is then passed through ValnetiaLanguageParser, and a null result there falls back to "en".
        if (languageCode == null) {
            String language = this.languageManager.locale.getLanguage();
            languageCode = ValnetiaLanguageParser.fromLanguageCode(language).code();
            if (languageCode == null) {
                languageCode = "en";
            }
        }
        // The locale is applied last, after the fallback has produced a non-null code.
        this.sdk = builder
                .withLocale(new Locale(languageCode))
                .build();
        sdk.launch();
    }
}
