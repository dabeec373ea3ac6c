/*
 * Base activity for the widget's screens, parameterised by the subclass's view binding. onCreate
 * stops and flags a setup failure when no widget is present; otherwise it applies a theme built
 * from the stored style, the screen type and the dark/light state, then inflates a shared base
 * layout. It puts the subclass's content into that layout's content frame, colours the system
 * bars, and only then calls bindContent and onViewBound. Collectors for theme, translations,
 * closing and connectivity start on the first onStart and run again on every later start.
 * onDestroy recreates the widget when setup had failed.
 */
package com.valnetia.mobilewidget.core.base;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.NetworkConnectivityMonitor;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.ThemeManager;
import com.valnetia.mobilewidget.core.SiftActivityTracker;
import com.valnetia.mobilewidget.databinding.NoNetworkBaseBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ValnetiaTheme;
import com.valnetia.mobilewidget.widget.WidgetDependencies;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import xyz.lorvaria.pay.R;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Binding of the shared base layout; assigned in onCreate and stays null when setup fails.
     */
    public NoNetworkBaseBinding binding;
    /**
     * Set only after bindContent returns and cleared in onDestroy, so read it through
     * requireContentView.
     */
    public T contentView;
    /**
     * These lazies reach the widget only on first getValue, not at construction, so an activity
     * can be built before onCreate checks for the widget.
     */
    public final Lazy<LocalizedStrings> sessionLazy;
    public final Lazy<LocalizedStrings> settingsLazy;
    /**
     * Selects the theme family in resolveThemeRes.
     */
    public final ScreenType mode;
    public final Lazy<WidgetStateRepository> themeRepository;
    public final Lazy<ThemeManager> themeViewModel;
    public final Lazy<NetworkConnectivityMonitor> networkMonitorLazy;
    /**
     * Starts as the Valnetia style and is replaced in onCreate by the repository's current style.
     */
    public WidgetStyle widgetStyle;
    public final boolean fullScreen;
    /**
     * Required to check if fatal error is occurred to restart SDK
     */
    public boolean setupFailed;
    /**
     * Set on the first onStart so the collectors are launched once per activity instance.
     */
    private boolean collectorsLaunched;
    public BaseActivity(ScreenType screenType, boolean z) {
        this.mode = screenType;
        this.fullScreen = z;
        this.widgetStyle = WidgetStyle.Valnetia.INSTANCE;

        this.themeRepository = LazyKt.lazy(() -> PipelineUtilsKt.requireWidget().repoProvider().widgetStateRepository);
        this.themeViewModel = LazyKt.lazy(() -> PipelineUtilsKt.requireWidget().themeManager());
        this.settingsLazy = LazyKt.lazy(() -> PipelineUtilsKt.requireWidget().localization());
        this.sessionLazy = LazyKt.lazy(() -> PipelineUtilsKt.requireWidget().localization());
        this.networkMonitorLazy = LazyKt.lazy(() -> PipelineUtilsKt.requireWidget().connectivityManager());

        // Reads the static field and checks it for null, so construction goes on without a widget
        // and only the tracker registration is skipped.
        final WidgetDependencies widgetDependencies = ValnetiaWidgetManager.widget;
        if (widgetDependencies != null) {
            final SiftActivityTracker tracker = widgetDependencies.widgetAliveObserver();
            if (tracker != null) {
                // lifecycle callbacks are registered only once
                if (!tracker.started) {
                    // The started flag is set right after registering, so later activities find it
                    // true and do not register the same tracker again.
                    tracker.application.registerActivityLifecycleCallbacks(tracker);
                    tracker.started = true;
                }
            }
        }
    }

    /**
     * Maps the ScreenType ordinal to a style resource: ordinal 1 with isLight false gives
     * style.getMenuThemeDark(). Ordinal 3 ignores the style and uses a fixed loading theme. Any
     * ordinal above 3 throws NoWhenBranchMatchedException.
     */
    public static int resolveThemeRes(WidgetStyle style, ScreenType screenType, boolean isLight) {
        switch (screenType.ordinal()) {
            case 0:
                return isLight ? style.getMainThemeLight() : style.getMainThemeDark();
            case 1:
                return isLight ? style.getMenuThemeLight() : style.getMenuThemeDark();
            case 2:
                return isLight ? style.getAddCardThemeLight() : style.getAddCardThemeDark();
            case 3:
                return isLight ? R.style.Theme_Valnetia_Light_Loading : R.style.Theme_Valnetia_Dark_Loading;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Called once from onCreate after the layout is attached and the bar colours are set, but
     * before contentView is assigned, so requireContentView throws inside it.
     */
    public abstract void bindContent(T content, Bundle savedInstanceState);

    /**
     * Called after super.onCreate. Its root is added to the content frame, so the root must not
     * already have a parent, or addView throws IllegalStateException.
     */
    public abstract T createContentView();

    /**
     * Read once per onCreate and passed to the back-press callback.
     */
    public boolean hasAppBar() {
        return false;
    }

    /**
     * Last step of onCreate, called after contentView is assigned.
     */
    public void onViewBound(T content) {
    }

    public void onReady() {
    }

    /**
     * Recomputes the theme and writes it to the theme flow, so a configuration change such as the
     * system dark mode reaches the flow's collectors.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeManager tm = themeViewModel.getValue();
        tm.getThemeFlow().setValue(tm.resolveTheme());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // end proc if sdk isn't properly setup
        if (ValnetiaWidgetManager.widget == null) {
            // super.onCreate must still run or Android throws SuperNotCalledException. Passing
            // null discards any saved state before the activity finishes.
            super.onCreate(null);
            finish();
            // Makes onDestroy recreate the widget.
            setupFailed = true;
            return;
        }

        // pressing 'back'
        getOnBackPressedDispatcher().addCallback(
                this, new BackPressCallback(this, hasAppBar())
        );

        // Runs in lifecycleScope until the activity is destroyed and, unlike launchWhileStarted,
        // is not stopped while the activity is in the background.
        launch((scope, continuation) -> ObserverCoroutineKt.observeShouldClose(this, continuation));

        // theme wrapped around base layout
        this.widgetStyle = themeRepository.getValue().stateFlow.getValue();
        // setTheme has to come before super.onCreate and before any inflation so that the views
        // pick up the theme's attributes.
        setTheme(resolveThemeRes(widgetStyle, mode, !themeViewModel.getValue().getThemeFlow().getValue().isDark()));

        // sdk can override night mode (2 = night, 1 = day)
        int nightMode = themeViewModel.getValue().getThemeFlow().getValue().isDark()
                ? 2 : 1;
        if ((nightMode == -1 || nightMode == 0 || nightMode == 1 || nightMode == 2 || nightMode == 3)
                && AppCompatDelegate.getDefaultNightMode() != nightMode) {
            // Written only when it differs, because changing AppCompat's default night mode
            // recreates activities that have started.
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }

        // Runs after the theme and night mode are settled.
        super.onCreate(savedInstanceState);

        var content = createContentView();

        // Inflated with no parent and no attach; setContentView attaches it.
        NoNetworkBaseBinding activityBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_valnetia_base, null, false, DataBindingUtil.getDefaultComponent());
        binding = activityBinding;

        // The content root goes into the frame before the whole tree is set as the content view.
        activityBinding.contentFrame.addView(content.getRoot());
        setContentView(binding.getRoot());

        View root = content.getRoot();
        // sys bar appearence
        int statusTheme = resolveThemeRes(widgetStyle, mode, themeViewModel.getValue().getThemeFlow().getValue().isLight());
        // Reads statusBarColor from the resolved theme through a themed context. getColor falls
        // back to 0 when the attribute is not defined.
        TypedArray statusAttrs = new androidx.appcompat.view.ContextThemeWrapper(this, statusTheme)
                .obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        int statusColor;
        try {
            statusColor = statusAttrs.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the colour throws.
            statusAttrs.recycle();
        }
        Integer statusBackground = statusColor;
        int navTheme = resolveThemeRes(widgetStyle, mode, themeViewModel.getValue().getThemeFlow().getValue().isLight());
        TypedArray navAttrs = new androidx.appcompat.view.ContextThemeWrapper(this, navTheme)
                .obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor});
        int navBackground;
        try {
            navBackground = navAttrs.getColor(0, 0);
        } finally {
            navAttrs.recycle();
        }
        // sys bar colours of the theme
        getWindow().setStatusBarColor(statusBackground);
        // Both bars take the colours defined by the screen's theme.
        getWindow().setNavigationBarColor(navBackground);

        bindContent(content, savedInstanceState);

        // Assigned only after bindContent has succeeded.
        this.contentView = content;
        onViewBound(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropped so the destroyed activity holds no view references.
        this.contentView = null;

        // recreate sdk in case any fatal error is occurred
        if (setupFailed) {
            // Rebuilds the widget when onCreate bailed out because no widget was present.
            ValnetiaWidgetManager.recreate(getApplication(), true);
        }
    }

    @Override
    public void onResume() {
        // record this screen in the widget's currently opened screen state
        PipelineUtilsKt.requireWidget().getCurrentlyOpenedScreen().setValue(getClass());
        // getClass() records the concrete subclass, not BaseActivity.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // These collectors are launched once per activity; repeatOnLifecycle restarts them on each start.
        if (collectorsLaunched) {
            // Without this guard every restart would add another set of coroutines, so each
            // collector would run more than once.
            return;
        }
        collectorsLaunched = true;
        // Each collector runs in its own repeatOnLifecycle loop; it is cancelled on stop and
        // restarted on start.
        launchWhileStarted((scope, continuation) -> ObserverCoroutineKt.observeThemeChanges(this, continuation));

        launchWhileStarted((scope, continuation) -> ObserverCoroutineKt.observeTranslations(this, continuation));

        launchWhileStarted((scope, continuation) -> ObserverCoroutineKt.observeWidgetShouldClose(this, continuation));

        launchWhileStarted((scope, continuation) -> ObserverCoroutineKt.observeConnectivity(this, continuation));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // lifecycleScope cancels this coroutine on destroy.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Runs [block] while the screen is started, from this start to the next stop. */
    private void launchWhileStarted(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed and restarts block each time
        // the lifecycle reaches STARTED.
        launch((scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(this, Lifecycle.State.STARTED, block, continuation));
    }

    /**
     * Throws from the start of onCreate until bindContent has returned, and again after onDestroy.
     */
    public final T requireContentView() {
        T content = this.contentView;
        if (content == null) {
            throw new IllegalStateException("View is not a data binding layout or view has not been initialized yet");
        }
        return content;
    }
}
