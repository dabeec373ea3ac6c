package com.valnetia.mobilewidget.core.base;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.I;
import androidx.appcompat.app.m;
import androidx.appcompat.app.t;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.remote.G;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.ThemeManager;
import com.valnetia.mobilewidget.api.interceptor.DelegatingCoroutine;
import com.valnetia.mobilewidget.core.SessionTracker;
import com.valnetia.mobilewidget.core.SiftActivityTracker;
import com.valnetia.mobilewidget.databinding.ActivityValnetiaBaseBinding;
import com.valnetia.mobilewidget.model.local.ValnetiaTheme;
import com.valnetia.mobilewidget.repository.impl.WidgetStateRepository;
import com.valnetia.mobilewidget.ui.style.WidgetStyle;
import com.valnetia.mobilewidget.widget.WidgetDependencies;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.I0;

import xyz.lorvaria.pay.R;

/**
 * Base for SDK screens. It puts the subclass's content view inside the shared base layout and
 * applies the widget theme before that layout is inflated.
 */
public abstract class BaseActivity extends m {

    public ActivityValnetiaBaseBinding binding;
    public ViewBinding contentView;
    public final Lazy sessionLazy;
    public final Lazy settingsLazy;
    public final ScreenType mode;
    public final Lazy themeRepository;
    public final Lazy themeViewModel;
    public WidgetStyle widgetStyle;
    public final boolean fullScreen;
    /**
     * Required to check if fatal error is occurred to restart SDK
     */
    public boolean setupFailed;
    /**
     * The screen type picks the theme family used by resolveThemeRes. The registered flag makes
     * sure the tracker's lifecycle callbacks are added only once, however many screens are
     * constructed.
     */
    public BaseActivity(ScreenType screenType, boolean z) {
        this.mode = screenType;
        this.fullScreen = z;
        this.widgetStyle = WidgetStyle.Valnetia.INSTANCE;

        // Each lazy runs its initializer on the first getValue call, so constructing the activity
        // does not touch these dependencies.
        this.themeRepository = LazyKt.lazy(new androidx.activity.result.f(20));
        LazyKt.lazy(new androidx.activity.result.f(21));
        this.themeViewModel = LazyKt.lazy(new androidx.activity.result.f(22));
        this.settingsLazy = LazyKt.lazy(new androidx.activity.result.f(23));
        this.sessionLazy = LazyKt.lazy(new androidx.activity.result.f(24));

        final WidgetDependencies widgetDependencies = ValnetiaWidgetManager.widget;
        if (widgetDependencies != null) {
            final SessionTracker sessionTracker = widgetDependencies.widgetAliveObserver();
            if (sessionTracker != null) {
                SiftActivityTracker tracker = (SiftActivityTracker) sessionTracker;
                // lifecycle callbacks are registered only once
                if (!tracker.registered) {
                    tracker.application.registerActivityLifecycleCallbacks(tracker);
                    tracker.registered = true;
                }
            }
        }
    }

    /**
     * The switch uses ordinals: 0 is main, 1 is menu, 2 is add card, and 3 is the fixed loading
     * themes, which ignore style. Reordering ScreenType changes which theme each screen gets, and
     * any other ordinal throws.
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

    public abstract void bindContent(ViewBinding content, Bundle savedInstanceState);

    public abstract ViewBinding createContentView();

    public boolean hasAppBar() {
        return false;
    }

    public void onViewBound(ViewBinding content) {
    }

    public void onReady() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeManager tm = (ThemeManager) themeViewModel.getValue();
        tm.themeFlow.l(tm.resolveTheme());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // end proc if sdk isn't properly setup
        if (ValnetiaWidgetManager.widget == null) {
            // Android still requires super.onCreate to be called. Passing null drops any saved
            // state, and setupFailed makes onDestroy recreate the SDK.
            super.onCreate(null);
            finish();
            setupFailed = true;
            return;
        }

        // pressing 'back'
        getOnBackPressedDispatcher().a(
                new BackPressCallback(this, hasAppBar()), this
        );

        H.A(v0.h(this), null, null, new ObserverCoroutine(this, null, 0), 3);

        // theme wrapped around base layout
        this.widgetStyle = (WidgetStyle) ((WidgetStateRepository) themeRepository.getValue()).styleFlow.getValue();
        // setTheme must run before super.onCreate and before inflation, or the views are built
        // without the widget theme. Light is passed as the negation of isDark.
        setTheme(resolveThemeRes(widgetStyle, mode, !((ValnetiaTheme) ((ThemeManager) themeViewModel.getValue()).themeFlow.getValue()).isDark()));

        // sdk can override night mode (2 = night, 1 = day)
        int nightMode = ((ValnetiaTheme) ((ThemeManager) themeViewModel.getValue()).themeFlow.getValue()).isDark()
                ? 2 : 1;
        if ((nightMode == -1 || nightMode == 0 || nightMode == 1 || nightMode == 2 || nightMode == 3)
                && t.b_4 != nightMode) {
            t.b_4 = nightMode;
            // The references are weak: entries that have been collected come back null and are
            // skipped. The set is read under its lock.
            synchronized (t.h_2) {
                androidx.collection.b iterator = new androidx.collection.b(t.g_3);
                while (iterator.hasNext()) {
                    t delegate = (t) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((I) delegate).n(true, true);
                    }
                }
            }
        }

        super.onCreate(savedInstanceState);

        var content = createContentView();

        ActivityValnetiaBaseBinding activityBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_valnetia_base, null, false, DataBindingUtil.getDefaultComponent());
        binding = activityBinding;

        // The content root goes into contentFrame before setContentView, so the whole hierarchy is
        // attached in one step.
        activityBinding.contentFrame.addView(content.getRoot());
        setContentView(binding.getRoot());

        View root = content.getRoot();
        // sys bar appearence
        int statusTheme = resolveThemeRes(widgetStyle, mode, ((ValnetiaTheme) ((ThemeManager) themeViewModel.getValue()).themeFlow.getValue()).isLight());
        TypedArray statusAttrs = new androidx.appcompat.view.d(this, statusTheme)
                .obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        int statusColor;
        try {
            statusColor = statusAttrs.getColor(0, 0);
        } finally {
            // recycle sits in finally so the TypedArray is released even if getColor throws.
            statusAttrs.recycle();
        }
        Integer statusBackground = statusColor;
        int navTheme = resolveThemeRes(widgetStyle, mode, ((ValnetiaTheme) ((ThemeManager) themeViewModel.getValue()).themeFlow.getValue()).isLight());
        TypedArray navAttrs = new androidx.appcompat.view.d(this, navTheme)
                .obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor});
        int navBackground;
        try {
            navBackground = navAttrs.getColor(0, 0);
        } finally {
            navAttrs.recycle();
        }
        G.c(this, root, statusBackground, navBackground);

        // contentView is assigned only after bindContent returns, so requireContentView throws if
        // it is called during bindContent.
        bindContent(content, savedInstanceState);

        this.contentView = content;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After destroy, requireContentView throws instead of returning a detached view.
        this.contentView = null;

        // recreate sdk in case any fatal error is occurred
        if (setupFailed) {
            ValnetiaWidgetManager.recreate(getApplication(), true);
        }
    }

    @Override
    public void onResume() {
        // record this screen in the widget's currently opened screen state
        ((I0) N.e().getCurrentlyOpenedScreen()).m(
                (Object) null, getClass()
        );
        // The screen is recorded before super.onResume runs.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // These collectors are launched again on every onStart, not once per activity.
        ObserverCoroutine observer = new ObserverCoroutine(this, null, 1);
        H.A(v0.h(this), null, null, new DelegatingCoroutine(this, observer, null, 1), 3);

        com.google.firebase.messaging.d.H(this, new ObserverCoroutine(this, null, 2));

        H.A(v0.h(this), null, null, new ObserverCoroutine(this, null, 3), 3);

        com.google.firebase.messaging.d.H(this, new ObserverCoroutine(this, null, 4));
    }

    /**
     * This returns a value only between the end of onCreate and onDestroy. Outside that window it
     * throws IllegalStateException.
     */
    public final ViewBinding requireContentView() {
        ViewBinding content = this.contentView;
        if (content == null) {
            throw new IllegalStateException("View is not a data binding layout or view has not been initialized yet");
        }
        return content;
    }
}
