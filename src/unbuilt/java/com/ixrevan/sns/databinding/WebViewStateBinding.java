/*
 * Binds the web view state. inflate adds the layout into the given parent and binds that parent,
 * so getRoot returns the container rather than a new view. bind requires one WebView under the
 * root. It throws a NullPointerException naming that ID when the call returns null.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;

public final class WebViewStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WebView webView;

  public WebViewStateBinding(@NonNull View rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  public static WebViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views inside parent, which bind then receives as
    // its root.
    inflater.inflate(R.layout.sns_sumsubid_state_webview, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sns_webview;
      WebView webView = (WebView) kotlin.math.a.z(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewStateBinding(rootView, webView);
    }
    // Only R.id.sns_webview can reach this line, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
