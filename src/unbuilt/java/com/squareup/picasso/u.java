/*
 * Loads http and https URIs over OkHttp. b accepts a request by its scheme. e builds an OkHttp
 * request whose cache headers come from a network-policy bitmask, runs it through the client held
 * in a, and returns the body together with where it came from. Network downloads report their size
 * to the handler in the dispatcher's b field.
 */
package com.squareup.picasso;

import android.net.NetworkInfo;
import android.os.Handler;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class u extends G {
  public final v a;
  public final H b;

  public u(v client, H dispatcher) {
    this.a = client;
    this.b = dispatcher;
  }

  @Override
  public final boolean b(E data) {
    String scheme = data.a.getScheme();
    return ("http".equals(scheme) || "https".equals(scheme));
  }

  @Override
  public final com.google.android.gms.cloudmessaging.n e(E data, int networkPolicy) {
    try {
      CacheControl cacheControl = null;
      // A policy of 0 adds no cache header. Otherwise OFFLINE takes a preset control, and NO_CACHE
      // and NO_STORE each set one builder flag.
      if (networkPolicy != 0) {
        if ((r.OFFLINE.index & networkPolicy) != 0) {
          cacheControl = CacheControl.p;
        } else {
          CacheControl.Builder builder = new CacheControl.Builder();
          if ((r.NO_CACHE.index & networkPolicy) != 0) {
            builder.a = true;
          }
          if ((networkPolicy & r.NO_STORE.index) != 0) {
            builder.b = true;
          }
          cacheControl = builder.a();
        }
      }

      Request.Builder builder = new Request.Builder();
      builder.g(data.a.toString());
      if (cacheControl != null) {
        builder.c(cacheControl);
      }
      Request request = builder.b();

      Response response = a.a.a(request).d();
      ResponseBody body = response.g;
      if (!response.h()) {
        // The body is closed before throwing so the response's resources are released.
        body.close();
        throw new t(androidx.activity.result.g.o(response.d, "HTTP "));
      }

      // A response that carries a cache response counts as a disk load.
      y loadedFrom = response.i == null ? y.NETWORK : y.DISK;

      // A cached response with zero content length is rejected rather than returned empty.
      if (loadedFrom == y.DISK && body.f() == 0L) {
        body.close();
        throw new s("Received response with 0 content-length header.");
      }
      // Only network loads with a positive length send message 4 carrying that length.
      if (loadedFrom == y.NETWORK && body.f() > 0L) {
        long contentLength = body.f();
        Handler handler = b.b;
        handler.sendMessage(handler.obtainMessage(4, contentLength));
      }

      return new com.google.android.gms.cloudmessaging.n(body.j(), loadedFrom);
    } catch (Throwable thrown) {
      // The t and s thrown above also pass through unchanged.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final int d() {
    return 2;
  }

  @Override
  public final boolean f(NetworkInfo info) {
    // A null NetworkInfo counts as usable, so f returns true when no network state is supplied.
    return info == null || info.isConnected();
  }

  // Rethrows checked exceptions such as I/O failures without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
