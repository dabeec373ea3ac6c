/*
 * Handler whose behaviour is fixed by the mode given at construction. Mode 0 dispatches on
 * msg.what: 3 hands a k to its own a.a, 8 delivers a batch of finished results and their errors,
 * and 13 resolves a batch of requests from the memory cache. Any other what throws AssertionError.
 * Other modes only repost a blank message to themselves.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrevan.sns.internal.core.domain.DefaultErrorHandler;
import com.ixrevan.sns.internal.core.domain.ErrorHandler19;

import java.util.ArrayList;
import java.util.List;

public final class w extends Handler {
  public final int a_4;

  public w(Looper looper, int mode) {
    super(looper);
    this.a_4 = mode;
  }

  @Override public final void handleMessage(final Message msg) {

    switch (this.a_4) {
      case 0: {

        switch (msg.what) {
          case 3: {
            // x sends what 3 with the a field of each reference it drains from its queue.
            k action = (k) msg.obj;
            action.a.a(action.a());
            return;
          }
          case 8: {
            List batch = (List) msg.obj;
            for (int i = 0, n = batch.size(); i < n; i++) {
              d hunter = (d) batch.get(i);
              B target = hunter.b;

              k id = hunter.j;
              ArrayList ids = hunter.k;
              boolean hasMultiple = (ids != null && !ids.isEmpty());

              // Entries with neither a single k nor a non-empty list are skipped. Otherwise each k
              // receives the same bitmap, source and exception.
              if (id != null || hasMultiple) {
                Uri uri = hunter.g.a;
                Exception exception = hunter.o;
                Bitmap result = hunter.l;
                y from = hunter.n;
                if (id != null) {
                  target.b(result, from, id, exception);
                }
                if (hasMultiple) {
                  for (int j = 0, m = ids.size(); j < m; j++) {
                    target.b(result, from, (k) ids.get(j), exception);
                  }
                }

                com.google.firebase.sessions.u errorHandler = target.a_4;
                // Error handling runs only when the target's a_4 is set and an exception is
                // present. Its field a picks ErrorHandler19 for 19 and DefaultErrorHandler for any
                // other value.
                if (errorHandler == null || exception == null) {
                  continue;
                }
                switch (errorHandler.a) {
                  case 19:
                    ErrorHandler19.handle(target, uri, exception);
                    break;
                  default:
                    DefaultErrorHandler.handle(target, uri, exception);
                    break;
                }
              }
            }
            return;
          }
          case 13: {
            List batch = (List) msg.obj;
            for (int i = 0, n = batch.size(); i < n; i++) {
              k request = (k) batch.get(i);
              B action = request.a;
              int noCacheIndex = q.NO_CACHE.index;
              // A cache hit yields the stored bitmap. The stats handler gets empty message 0 for a
              // hit and 1 for a miss before delivery.
              m cached = (m) ((l) action.f.b).get(request.e);
              Bitmap bitmap;
              if (cached != null) {
                bitmap = cached.a;
              } else {
                bitmap = null;
              }
              H stats = action.g;
              if (bitmap != null) {
                stats.b.sendEmptyMessage(0);
              } else {
                stats.b.sendEmptyMessage(1);
              }

              if (bitmap != null) {
                // Hits are delivered as MEMORY loads with no exception, and misses are passed to
                // action.c.
                action.b(bitmap, y.MEMORY, request, null);
              } else {
                action.c(request);
              }
            }
            return;
          }
          default:
            throw new AssertionError("Unknown handler message received: " + msg.what);
        }
      }
      // Mode 0 never reaches here, because every branch above returns or throws. In other modes
      // each message schedules another after 1000 ms, so the handler keeps ticking every second on
      // its looper.
      default: {
        Handler handler = this;
        Message message = handler.obtainMessage();
        handler.sendMessageDelayed(message, 1000L);
        return;
      }
    }
  }
}
