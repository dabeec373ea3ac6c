/*
 * Holds the process-wide widget state and two entry points. initialize saves the start parameters
 * as JSON in shared preferences, replaces any earlier widget and opens the loading activity. It
 * then does nothing on later calls until the widget's close callback clears initialized. recreate
 * closes the open widget activities, reloads the saved parameters and starts the widget again in a
 * coroutine, and its own flag blocks re-entrant calls.
 */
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
import com.valnetia.mobilewidget.widget.CloseWidgetLambda;
import com.valnetia.mobilewidget.widget.ValnetiaWidgetImpl;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.serialization.json.Json;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ValnetiaWidgetManager {

    // Replaced on each initialize that passes the guard, after the old instance's coroutines are
    // cancelled.
    public static volatile ValnetiaWidgetImpl widget;

    public static final Json json = LazyHolder.json.getValue();

    public static boolean initialized;
    public static boolean recreating;

    // Copied by initialize into the saved data, and overwritten by recreate from that saved data.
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
            @Nullable String userId,
            boolean singleUse,
            @NonNull ValnetiaThemes themes) {

        if (initialized) {
            return;
        }
        initialized = true;

        final Context applicationContext = application.getApplicationContext();

        final ValnetiaMobileWidgetInternal.InitializationData initData = new ValnetiaMobileWidgetInternal.InitializationData(
                environment, requestId, userId, singleUse, gpayConfiguration, themes
        );

        // The preferences file and the key inside it share one name, and recreate reads the same
        // pair.
        SharedPreferences sharedPreferences = application.getSharedPreferences("VALNETIA_INITIALIZATION_DATA_STORE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String jsonData = json.encodeToString(ValnetiaMobileWidgetInternal.InitializationData.Companion.serializer(), initData);
        editor.putString("VALNETIA_INITIALIZATION_DATA_STORE", jsonData);
        // commit writes synchronously, so the data is stored before the loading activity starts
        // and is there for a later recreate.
        editor.commit();

        if(widget != null) {
            widget.cancelCoroutines();
        }

        // This local shadows the static field, which is assigned only after the user id is set
        // below.
        ValnetiaWidgetImpl widget = new ValnetiaWidgetImpl(
                application,
                environment,
                themes,
                singleUse,
                // once the widget is dead it may be started again, and the host's close listener hears of it
                () -> {
                    // Clearing initialized lets a later initialize run, and CloseWidgetLambda is
                    // then launched on the main dispatcher.
                    initialized = false;
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CloseWidgetLambda(2, null));
                    return Unit.INSTANCE;
                }
        );
        widget.repoProvider().userIdManager.getUserId().setValue(userId);
        ValnetiaWidgetManager.widget = widget;

        Intent intent = new Intent(applicationContext, ValnetiaLoadingActivity.class);
        intent.putExtra("extra.request_id", requestId);
        // Adds FLAG_ACTIVITY_NEW_TASK to the flags of a new intent, which Android requires when
        // starting an activity from an application context.
        intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    public static void recreate(@Nullable Application application, boolean singleUse) {
        // A re-entrant call made while a recreation is running returns without doing anything.
        if(recreating) {
            return;
        }

        recreating = true;
        try {

        if (widget != null) {
            widget.closeAllValnetiaActivities();
        }

        // Activities are closed before this check, so a null application still closes them before
        // the exception is thrown.
        if (application == null) {
            throw new IllegalArgumentException("application shouldn't be null on recreation");
        }

        SharedPreferences sharedPreferences = application.getSharedPreferences("VALNETIA_INITIALIZATION_DATA_STORE", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("VALNETIA_INITIALIZATION_DATA_STORE", null);
        final ValnetiaMobileWidgetInternal.InitializationData initData;
        // When nothing is saved, decoding is skipped and no widget start is launched.
        if (jsonData != null) {
            initData = json.decodeFromString(ValnetiaMobileWidgetInternal.InitializationData.Companion.serializer(), jsonData);
        } else {
            initData = null;
        }
        if (initData != null) {
            gpayConfiguration = initData.getGpayConfig();
            // Runs on GlobalScope, so the finally block clears recreating once the launch is
            // queued, not when startWidgetAction completes.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartWidgetActionKt.startWidgetAction(application, initData, singleUse, continuation));
        }
        } finally {
            recreating = false;
        }
    }
}
