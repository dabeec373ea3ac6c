/*
 * Forwards the outcome of TikTok SDK initialization to MainActivity.replyOnce, passing true on
 * success and false on failure, along with the AtomicBoolean, Handler and o given at construction.
 */
package xyz.lorvaria.pay;

import android.os.Handler;

import com.tiktok.TikTokBusinessSdk;

import io.flutter.embedding.engine.systemchannels.o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TikTokInitCallback implements TikTokBusinessSdk.TTInitCallback {
    public final AtomicBoolean resultSent;
    public final Handler h;
    public final o result;

    public TikTokInitCallback(final AtomicBoolean _resultSent,
                              final Handler _h,
                              final o _result) {
        this.resultSent = _resultSent;
        this.h = _h;
        this.result = _result;
    }

    @Override
    public void success() {
        MainActivity.replyOnce(resultSent, h, result, true);
    }

    @Override
    public void fail(final int code, final String message) {
        // The failure code and message are dropped; only false is passed on.
        MainActivity.replyOnce(resultSent, h, result, false);
    }
}
