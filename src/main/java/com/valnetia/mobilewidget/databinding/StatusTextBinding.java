/*
 * Binds one status row: three variables drive a title view's line limit, its text and a progress
 * bar's visibility. Each setter stores the value in the base binding's field, sets a bit and
 * requests a rebind. executeBindings clears the flags under the lock and applies only the affected
 * parts.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class StatusTextBinding extends TitleProgressBaseBinding {
  /**
   * Maps the title and copy view ids to fixed indexes 3 and 4 in the array of views the library
   * builds from this layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.copy, 4);
  }
  // Dirty Flag
  public long mDirtyFlags;

  public StatusTextBinding(DataBindingComponent bindingComponent, View root, MaterialTextView valueText,
      ProgressBar progress, MaterialTextView secondaryText) {
    super(bindingComponent, root, valueText, progress, secondaryText);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 8 satisfies every mask below: 0x9 for textRes, 0xA for visible and 0xC for text.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 18, 11 and 27 route to the textRes, visible and text setters. A null Integer or Boolean
    // passed here throws when it is unboxed into the int or boolean parameter.
    if (18 == variableId) {
      setTextRes((Integer) variable);
    }
    else if (11 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (27 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextRes(int TextRes) {
    this.textRes = TextRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int textRes = this.textRes;
    int visibleViewVISIBLEViewGONE = 0;
    boolean textResIsEmpty = false;
    int maxLines = 0;
    boolean visible = this.visible;
    java.lang.String text = this.text;
    long dirtyFlagsAndX9 = dirtyFlags & 0x9L;
    // textRes is used as the title's line limit rather than as a resource; a value of 3 allows
    // three lines.
    if (dirtyFlagsAndX9 != 0) {
        textResIsEmpty = textRes == 0;
        if (textResIsEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    long dirtyFlagsAndXA = dirtyFlags & 0xaL;
    if (dirtyFlagsAndXA != 0) {
        if (visible) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
        // True shows the progress bar; false hides it with GONE, so it also takes no layout space.
        visibleViewVISIBLEViewGONE = (visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    long dirtyFlagsAndXC = dirtyFlags & 0xcL;
    if (dirtyFlagsAndX9 != 0) {
        // an unset value of 0 falls back to a single line
        maxLines = (textResIsEmpty) ? (1) : (textRes);
    }

    if (dirtyFlagsAndX9 != 0) {
        this.titleView.setMaxLines(maxLines);
    }
    // Text is rewritten only for bit 0x4 or a full refresh, so changing the line limit alone keeps
    // the current text.
    if (dirtyFlagsAndXC != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.progress.setVisibility(visibleViewVISIBLEViewGONE);
    }
  }
}
