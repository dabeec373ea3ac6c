/*
 * Binds the documents state. inflate places the layout into the given parent and binds the parent
 * itself, so getRoot returns that parent. bind then requires a RecyclerView and a caption text
 * view under the root, checked in that order. It throws a NullPointerException naming the first
 * missing ID.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class DocumentsStateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SNSCaptionTextView text;

  public DocumentsStateBinding(@NonNull View rootView, @NonNull RecyclerView list,
      @NonNull SNSCaptionTextView text) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @NonNull
  public static DocumentsStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the views to it, which is why the
    // returned view is ignored.
    inflater.inflate(R.layout.sns_sumsubid_state_documents, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentsStateBinding bind(@NonNull View rootView) {
    int id;
    // If the list call returns null the text lookup is never tried, so the message names only the
    // first missing ID.
    missingId: {
      id = R.id.sns_list;
      RecyclerView list = (RecyclerView) kotlin.math.a.z(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sns_text;
      SNSCaptionTextView text = (SNSCaptionTextView) kotlin.math.a.z(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DocumentsStateBinding(rootView, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
