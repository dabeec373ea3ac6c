/*
 * Creates the widget's stores and repositories once, from a Context and a ValnetiaEnvironment.
 * Each is exposed under a descriptive field and under a short alias that points to the same
 * instance. A lazily built database supplies the DAOs for the token and Google Pay key
 * repositories, while the other stores are built directly, some with the context and environment.
 * Constructor order matters because later repositories take earlier ones as arguments.
 */
package com.valnetia.mobilewidget.dependency;

import android.content.Context;

import androidx.camera.camera2.adapter.f0;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.core.SiftActivityTracker;
import com.valnetia.mobilewidget.database.ValnetiaDatabase;
import com.valnetia.mobilewidget.localization.repository.LocalizationRepository;
import com.valnetia.mobilewidget.repository.impl.CardsStore;
import com.valnetia.mobilewidget.repository.impl.GooglePayKeyRepository;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.QuoteStore;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.TokenProvider;
import com.valnetia.mobilewidget.repository.impl.TokenRepository;
import com.valnetia.mobilewidget.repository.impl.UserEmailStore;
import com.valnetia.mobilewidget.repository.impl.UserIdManager;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DependencyContainer {

	public final OtpSessionStore otpPreferencesRepository;
	public final UserPreferencesRepository userPreferencesRepository;
	public final TokenProvider paymentAdapter;
	public final GooglePayKeyRepository googlePayKeyRepository;
	public final LocalizationRepository localizationRepository;
	public final UserEmailStore whiteLabelApi;
	public final TokenRepository paymentRepository;
	public final WidgetStateRepository widgetStateRepository;
	public final QuoteStore configStore;
	public final ServiceHelper settingsRepository;
	public final RequestStore whiteLabelState;
	public final TransactionStore whiteLabelAuth;
	/**
	 * Field initializers run before the constructor body, so these three stores exist before any
	 * store built in the constructor.
	 */
	public final UserIdManager userIdManager = new UserIdManager();
	public final com.valnetia.mobilewidget.repository.impl.CurrencyRepository currencyRepository = new com.valnetia.mobilewidget.repository.impl.CurrencyRepository();
	public final CardsStore whiteLabelDatabase;
	public final com.valnetia.mobilewidget.repository.impl.TrustlyStore trustlyStore = new com.valnetia.mobilewidget.repository.impl.TrustlyStore();
	// The names the widget's use cases read these under
	public final TokenRepository a;
	public final OtpSessionStore b;
	public final UserEmailStore f;
	public final UserPreferencesRepository j;
	public final TokenProvider k;
	public final GooglePayKeyRepository o;
	public final QuoteStore quoteRepository;
	public final RequestStore d;
	public final TransactionStore e;
	public final LocalizationRepository i;
	public final CardsStore n;
    // Database file name includes the library version with dots replaced by underscores
    public static final String databaseName =
		"valnetia_widget_" + "2.2.30".replace(".", "_") + ".db";

    public DependencyContainer(
        final Context context, SiftActivityTracker googlePayPipeline, ValnetiaEnvironment environment
    ) {
        // Kotlin's lazy computes its value on the first getValue and returns that same object
        // afterwards, so both getValue calls below share one ValnetiaDatabase. The cast fails with
        // ClassCastException if the supplier yields another type.
        Lazy lazy = LazyKt.lazy(new f0(14, context, environment));
        this.paymentRepository =
            new TokenRepository(((ValnetiaDatabase) lazy.getValue()).getTokenDao());
        this.otpPreferencesRepository = new OtpSessionStore(context,environment);
        this.configStore = new QuoteStore();
        this.whiteLabelState = new RequestStore();
        this.whiteLabelAuth = new TransactionStore();
        this.whiteLabelDatabase = new CardsStore();
        this.whiteLabelApi = new UserEmailStore(context, environment);
        this.localizationRepository = new LocalizationRepository();
        this.widgetStateRepository = new WidgetStateRepository();
        this.userPreferencesRepository = new UserPreferencesRepository(context,environment);
        // This must follow the paymentRepository assignment. Java rejects reading a blank final
        // field before it is definitely assigned, and the provider needs the built repository.
        this.paymentAdapter = new TokenProvider(paymentRepository);
        // WidgetStateHolder casts this helper's second field to the MutableStateFlow that carries
        // the selected payment method.
        this.settingsRepository = new ServiceHelper(0);
        // Needs paymentAdapter as well as the database, so it is assigned after it.
        this.googlePayKeyRepository =
            new GooglePayKeyRepository(((ValnetiaDatabase) lazy.getValue()).getGooglePayKeyDao(), paymentAdapter);
        // The aliases come last because each reads a final field that must already be assigned.
        // They copy references, so an alias and its named field are always the same object.
        this.a = paymentRepository;
        this.b = otpPreferencesRepository;
        this.f = whiteLabelApi;
        this.j = userPreferencesRepository;
        this.k = paymentAdapter;
        this.o = googlePayKeyRepository;
        this.quoteRepository = configStore;
        this.d = whiteLabelState;
        this.e = whiteLabelAuth;
        this.i = localizationRepository;
        this.n = whiteLabelDatabase;
    }
}
