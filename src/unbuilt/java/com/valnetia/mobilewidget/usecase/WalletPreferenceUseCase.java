/*
 * Pairs the API object with one preference-change listener chosen by index: 1 takes the provider's
 * b, an OtpSessionStore, and any other index takes its j, a UserPreferencesRepository. Both are
 * stored in a SharedPreferences.OnSharedPreferenceChangeListener field, so each type must
 * implement that interface for the class to compile.
 */
package com.valnetia.mobilewidget.usecase;

import android.content.SharedPreferences;

import androidx.camera.video.internal.encoder.D;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

public final class WalletPreferenceUseCase extends D {
    public final ValnetiaApi apiClient;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public WalletPreferenceUseCase(int index) {
        super(8);
        final ValnetiaApi companion;
        final OtpSessionStore session;
        final UserPreferencesRepository preferences;
        // Only index 1 is matched; 0, negative values and anything above 1 all take the default
        // case.
        switch (index) {
            case 1: {
                companion = ValnetiaApi.INSTANCE;
                session = N.e().repoProvider().b;
                this.apiClient = companion;
                this.listener = session;
                break;
            }
            default: {
                companion = ValnetiaApi.INSTANCE;
                preferences = N.e().repoProvider().j;
                this.apiClient = companion;
                this.listener = preferences;
            }
        }
    }
}
