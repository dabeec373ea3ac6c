package com.valnetia.mobilewidget.dependency;

import android.content.Context;

import androidx.activity.result.f;
import androidx.activity.result.g;
import androidx.camera.camera2.adapter.f0;
import androidx.camera.camera2.pipe.compat.a2;
import androidx.datastore.core.S;

import com.google.android.gms.common.api.internal.E;
import com.google.android.gms.identitycredentials.internal.h;
import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.core.W;
import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.core.SiftActivityTracker;
import com.valnetia.mobilewidget.database.ValnetiaDatabase;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.localization.repository.LocalizationRepository;
import com.valnetia.mobilewidget.repository.impl.DefaultRepository;
import com.valnetia.mobilewidget.repository.impl.GooglePayKeyRepository;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.s;

/**
 * Creates each repository once per container. Construction order matters wherever one dependency
 * is passed into another.
 */
public final class DependencyContainer {

	public final OtpSessionStore otpPreferencesRepository;
	public final UserPreferencesRepository userPreferencesRepository;
	public final a2 paymentAdapter;
	public final GooglePayKeyRepository googlePayKeyRepository;
	public final ServiceHelper settingsRepository;
	public final WidgetStateRepository widgetStateRepository;
	public final S whiteLabelDatabase;
	public final LocalizationRepository localizationRepository;
	public final h whiteLabelState;
	public final E whiteLabelApi;
	public final W whiteLabelAuth;
	public final m paymentRepository;
	public final m configStore;
	public final Lazy lazyDependency;
	public final DefaultRepository defaultRepository;
    // Database file name includes the library version with dots replaced by underscores
    public static final String databaseName =
		g.t("valnetia_widget_", s.M("2.2.30", ".", "_", false), ".db");

    public DependencyContainer(
        final Context context, SiftActivityTracker googlePayPipeline, ValnetiaEnvironment environment
    ) {
        // Kotlin's default lazy computes its value once under a lock. Both getValue calls below
        // therefore return the same database object, opened on first use.
        Lazy lazy = LazyKt.lazy(new f0(14, context, environment));
        // Must be assigned before paymentAdapter reads it by simple name. Moving it later would
        // fail Java's definite-assignment check for a blank final field.
        this.paymentRepository =
            new m(((ValnetiaDatabase) lazy.getValue()).getGooglePayKeyDao(), googlePayPipeline);
        this.otpPreferencesRepository = new OtpSessionStore(context,environment);
        this.configStore = new m(19);
        this.whiteLabelState = new h(15);
        this.whiteLabelAuth = new W(18);
        this.whiteLabelApi = new E(context, environment);
        // Only the Lazy wrapper is created here. Its value is computed on the first getValue call,
        // not at construction.
        this.lazyDependency = LazyKt.lazy(new f(29));
        this.defaultRepository = new DefaultRepository();
        this.localizationRepository = new LocalizationRepository();
        this.userPreferencesRepository = new UserPreferencesRepository(context,environment);
        this.paymentAdapter = new a2(paymentRepository);
        this.settingsRepository = new ServiceHelper(0);
        this.widgetStateRepository = new WidgetStateRepository();
        this.whiteLabelDatabase = new S(1);
        // Needs paymentAdapter to be assigned already. The database comes from the same lazy
        // instance used for the Google Pay key DAO.
        this.googlePayKeyRepository =
            new GooglePayKeyRepository(((ValnetiaDatabase) lazy.getValue()).getTokenDao(), paymentAdapter);
    }
}
