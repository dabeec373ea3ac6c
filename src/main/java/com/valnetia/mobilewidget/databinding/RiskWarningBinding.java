/*
 * Holds the views of a static risk-warning sheet: a title, headlines, paragraphs and closing text,
 * all passed through to the base class. The sheet has no binding variables. invalidateAll sets bit
 * 0x1, and executeBindings only clears it, because no view content depends on data.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class RiskWarningBinding extends RiskWarningBindingBase {
  /**
   * Twenty-one ids occupy slots 1 to 21; slot 0 is not in the table.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    viewsWithIds.put(R.id.dragger, 1);
    viewsWithIds.put(R.id.warning_title, 2);
    viewsWithIds.put(R.id.potential_losses, 3);
    viewsWithIds.put(R.id.key_risks, 4);
    viewsWithIds.put(R.id.headline_1, 5);
    viewsWithIds.put(R.id.paragraph_1, 6);
    viewsWithIds.put(R.id.paragraph_2, 7);
    viewsWithIds.put(R.id.headline_2, 8);
    viewsWithIds.put(R.id.paragraph_3, 9);
    viewsWithIds.put(R.id.paragraph_4, 10);
    viewsWithIds.put(R.id.headline_3, 11);
    viewsWithIds.put(R.id.paragraph_5, 12);
    viewsWithIds.put(R.id.paragraph_6, 13);
    viewsWithIds.put(R.id.headline_4, 14);
    viewsWithIds.put(R.id.paragraph_7, 15);
    viewsWithIds.put(R.id.paragraph_8, 16);
    viewsWithIds.put(R.id.headline_5, 17);
    viewsWithIds.put(R.id.paragraph_9, 18);
    viewsWithIds.put(R.id.paragraph_10, 19);
    viewsWithIds.put(R.id.headline_6, 20);
    viewsWithIds.put(R.id.further_information, 21);
  }

  public long mDirtyFlags;

  /**
   * The parameters are in alphabetical order of name, which puts paragraph10 directly after
   * paragraph1. The same order is forwarded to super, so callers must follow it rather than the
   * on-screen order.
   */
  public RiskWarningBinding(DataBindingComponent bindingComponent, View root, MaterialTextView furtherInformation,
      MaterialTextView headline1, MaterialTextView headline2, MaterialTextView headline3,
      MaterialTextView headline4, MaterialTextView headline5, MaterialTextView headline6,
      MaterialTextView keyRisks, MaterialTextView paragraph1, MaterialTextView paragraph10,
      MaterialTextView paragraph2, MaterialTextView paragraph3, MaterialTextView paragraph4,
      MaterialTextView paragraph5, MaterialTextView paragraph6, MaterialTextView paragraph7,
      MaterialTextView paragraph8, MaterialTextView paragraph9, MaterialTextView potentialLosses,
      NestedScrollView scrollView, MaterialTextView warningTitle) {
    super(bindingComponent, root, furtherInformation, headline1, headline2, headline3, headline4, headline5,
        headline6, keyRisks, paragraph1, paragraph10, paragraph2, paragraph3, paragraph4, paragraph5, paragraph6,
        paragraph7, paragraph8, paragraph9, potentialLosses, scrollView, warningTitle);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, since there is no variable to track.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts any id without storing it.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to write to the views. Clearing the flags is all that makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
