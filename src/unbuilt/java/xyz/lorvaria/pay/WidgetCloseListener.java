package xyz.lorvaria.pay;

import android.os.Handler;
import android.os.Looper;

import com.valnetia.mobilewidget.CloseWidgetListener;

import io.flutter.plugin.common.q;
import io.sentry.v1;

public final class WidgetCloseListener implements CloseWidgetListener {
    public final MainActivity activity;
    public final q result;

    public WidgetCloseListener(final MainActivity _activity,
                               final q _result) {
        this.activity = _activity;
        this.result = _result;
    }

    @Override
    public void closeWidget() {
        // Posting to the main looper runs the work on the UI thread, whichever thread calls
        // closeWidget.
        new Handler(Looper.getMainLooper())
                .post(new v1(19, activity, result));
    }
}
