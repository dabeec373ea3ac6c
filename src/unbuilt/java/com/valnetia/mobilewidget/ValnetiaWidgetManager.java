package com.valnetia.mobilewidget;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetia.mobilewidget.api.ValnetiaEnvironment;
import com.valnetia.mobilewidget.api.ValnetiaThemes;
import com.valnetia.mobilewidget.core.LazyHolder;
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity;
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl;

import kotlin.LazyKt;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.h0;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ValnetiaWidgetManager {

    // Volatile so that a widget replaced in initialize is seen by other threads reading this
    // field.
    public static volatile ValnetiaWidgetImpl widget;

    public static final kotlinx.serialization.json.c json = (kotlinx.serialization.json.c) LazyHolder.json.getValue();

    static {
        LazyKt.lazy(new androidx.activity.result.f(17));
    }

    // Once set, later initialize calls return at once, even if their arguments differ.
    public static boolean initialized;
    // Makes a nested recreate call, made while one is running, return without doing anything.
    public static boolean recreating;

    @Nullable
    public static volatile ValnetiaGPayConfiguration gpayConfiguration;

    @SuppressWarnings("unused")
    @Nullable
    public static volatile PaymentInitiatedListener paymentInitiatedListener;

    @SuppressWarnings("unused")
    @Nullable
    public static volatile CloseWidgetListener closeWidgetListener;

    public static void initialize(@NonNull Application application,
            @NonNull ValnetiaEnvironment environment,
            @NonNull String requestId,
            @NonNull String userId,
            boolean singleUse,
            @NonNull ValnetiaThemes themes) {

        if (initialized) {
            return;
        }
        initialized = true;

        final Context applicationContext = application.getApplicationContext();

        final ValnetiaMobileWidgetInternal$InitializationData initData = new ValnetiaMobileWidgetInternal$InitializationData(
                environment, requestId, userId, singleUse, gpayConfiguration, themes
        );

        // The same name is used for the preferences file and the key, and recreate reads that pair
        // back.
        SharedPreferences sharedPreferences = application.getSharedPreferences("VALNETIA_INITIALIZATION_DATA_STORE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String jsonData = json.d(ValnetiaMobileWidgetInitializationDataSerializer.INSTANCE, initData);
        editor.putString("VALNETIA_INITIALIZATION_DATA_STORE", jsonData);
        // commit writes synchronously, so the data is stored before the loading activity starts
        // and before any recreate can read it.
        editor.commit();

        // Stops the previous instance's coroutines before the field is replaced.
        if(widget != null) {
            widget.cancelCoroutines();
        }

        ValnetiaWidgetImpl widget = new ValnetiaWidgetImpl(
                application,
                environment,
                themes,
                singleUse,
                new androidx.activity.result.f(16)
        );
        ((I0) widget.repoProvider().userIdManager.userId).l(userId);
        // Published only after the user id has been pushed into the new widget.
        ValnetiaWidgetManager.widget = widget;

        // Started from the application context, which is not an Activity, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(applicationContext, ValnetiaLoadingActivity.class);
        intent.putExtra("extra.request_id", requestId);
        intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    // Restores a session from the stored initialization data. Open widget activities are closed
    // before application is checked for null.
    public static void recreate(@Nullable Application application, boolean singleUse) {
        if(recreating) {
            return;
        }

        recreating = true;

        if (widget != null) {
            widget.closeAllValnetiaActivities();
        }

        if (application == null) {
            throw new IllegalArgumentException("application shouldn't be null on recreation");
        }

        SharedPreferences sharedPreferences = application.getSharedPreferences("VALNETIA_INITIALIZATION_DATA_STORE", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("VALNETIA_INITIALIZATION_DATA_STORE", null);
        final ValnetiaMobileWidgetInternal$InitializationData initData;
        // Nothing stored means initialize never persisted data. Then recreate only closes
        // activities and clears the flag.
        if (jsonData != null) {
            initData = (ValnetiaMobileWidgetInternal$InitializationData) json.b(jsonData, ValnetiaMobileWidgetInitializationDataSerializer.INSTANCE);
        } else {
            initData = null;
        }
        if (initData != null) {
            // Restored from the stored data so the restarted session uses the same Google Pay
            // settings as the saved one.
            gpayConfiguration = initData.getGpayConfig();
            H.A(h0.a, null, null, new StartWidgetAction(application, initData, singleUse, null), 3);
        }
        recreating = false;
    }
}
