/*
 * Holds the OkHttpClient through which u issues its requests.
 */
package com.squareup.picasso;

import okhttp3.OkHttpClient;

public final class v {
  public final OkHttpClient a;

  public v(OkHttpClient client) {
    this.a = client;
  }
}
