package com.valnetia.mobilewidget;

// The rest of ValnetiaWidgetManager (src/main/java): recreate, which restarts the widget through StartWidgetAction
// once the old widget's SiftActivityTracker reports no screen left; the tracker is not built.
public abstract class ValnetiaWidgetManager {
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
