/*
 * Binds the terms and conditions layout, whose root is an SNSBottomSheetView, to two
 * NestedScrollView containers, a text view, a WebView and a toolbar. inflate builds the tree and
 * delegates to bind. bind resolves the five children in order and throws a NullPointerException
 * naming the first missing id. The root is cast only after every lookup succeeds.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBottomSheetView;
import com.ixrevan.sns.core.widget.SNSTextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class TermsAndConditionsBinding implements ViewBinding {
  public final SNSBottomSheetView rootView;

  /**
   * bind requires both content and webContent; neither scroll container is optional.
   */
  public final NestedScrollView content;

  public final SNSTextView text;

  public final SNSToolbarView toolbar;

  public final NestedScrollView webContent;

  public final WebView webview;

  public TermsAndConditionsBinding(SNSBottomSheetView rootView, NestedScrollView content,
      SNSTextView text, SNSToolbarView toolbar, NestedScrollView webContent, WebView webview) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
    this.toolbar = toolbar;
    this.webContent = webContent;
    this.webview = webview;
  }

  @Override
  public SNSBottomSheetView getRoot() {
    return rootView;
  }

  public static TermsAndConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sns_fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout without sns_webview passes four lookups and then throws with a message
   * naming sns_webview. The root's type is never checked in that case.
   */
  public static TermsAndConditionsBinding bind(View rootView) {
    // On a missing view, the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.sns_content;
      NestedScrollView content = (NestedScrollView) kotlin.math.a.z(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sns_text;
      SNSTextView text = (SNSTextView) kotlin.math.a.z(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sns_web_content;
      NestedScrollView webContent = (NestedScrollView) kotlin.math.a.z(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.sns_webview;
      WebView webview = (WebView) kotlin.math.a.z(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new TermsAndConditionsBinding((SNSBottomSheetView) rootView, content, text, toolbar,
          webContent, webview);
    }
    // id is always assigned when control reaches here, because every break follows an assignment
    // to it; the compiler's definite-assignment rule depends on this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
