package com.obneren.obneren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.Q;
import androidx.appcompat.widget.I0;

import java.lang.ref.WeakReference;

public final class LifecycleTracker  implements Application.ActivityLifecycleCallbacks {
    public final ObnerenHolder owner;

    public Q pendingPause;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** True when the app is in the foreground. */
    public boolean isForeground = true;
    /** True after an activity was paused; cleared when an activity is resumed. */
    public boolean isPaused = true;

    public LifecycleTracker(ObnerenHolder obnerenHolder)
    {
        this.owner = obnerenHolder;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // setOnTouchListener replaces any touch listener already set on the decor view.
        activity.getWindow().getDecorView().setOnTouchListener(
                new I0(owner, 1));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        new WeakReference(activity);
        isPaused = false;
        boolean wasBackground = !isForeground;
        isForeground = true;
        // Cancelling the delayed pause means a resume within 500 ms never counts as leaving the
        // foreground.
        if (pendingPause != null) {
            handler.removeCallbacks(pendingPause);
        }
        // Stop and start run only when isForeground was false before this resume.
        if (wasBackground) {
            // Returning from the background: restart the session tracker.
            ObnerenHolder obnerenHolder = this.owner;
            SessionTracker.getInstance((Context) obnerenHolder.target).stop();
            SessionTracker.getInstance((Context) obnerenHolder.target).start();
        }
    }

    // The pause is handled with a 500 ms delay, so a brief gap between activities
    // does not count as the app going to the background.
    @Override
    public final void onActivityPaused(Activity activity) {
        isPaused = true;
        // Only one delayed pause is pending at a time; an earlier one is dropped first.
        if (pendingPause != null) {
            handler.removeCallbacks(pendingPause);
        }
        handler.postDelayed(pendingPause = new Q(this, 24), 500);
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}


}
