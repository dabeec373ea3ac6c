/*
 * Binds a labelled text field in both directions. The input text, an enabled flag and a label are
 * pushed into an edit text and a label view, and a watcher pushes typed text back into inputText.
 * Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * those bits under the lock, then touches only the views whose inputs changed. The watcher is
 * attached only on a full invalidation, which the constructor triggers.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

public final class InputFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final MaterialTextView labelView;

  // variables
  public String inputText;

  public Boolean enabled;

  public String labelText;

  // listeners
  public final androidx.databinding.InverseBindingListener watcher;

  // Dirty Flag
  public long mDirtyFlags;

  public InputFieldBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    super((Object) bindingComponent, root, 0);
    // Collects the three tagged views: index 0 is the root linear layout, 1 the edit text and 2
    // the label.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
    this.inputField = (AppCompatEditText) bindings[1];
    this.labelView = (MaterialTextView) bindings[2];
    // Runs after each edit. The rebind that follows writes back the same string, and the adapter's
    // setText skips unchanged contents, so typing does not loop.
    this.watcher = () -> setInputText(inputField.getText().toString());
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.inputField.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means everything: every mask in executeBindings includes it, so all views
        // refresh and the watcher gets installed.
        mDirtyFlags = 0x8L;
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
    // Ids 1, 22 and 4 route to the three setters; any other id returns false, telling the caller
    // this binding has no such variable.
    if (1 == variableId) {
      setInputText((String) variable);
    }
    else if (22 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (4 == variableId) {
      setLabelText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInputText(@Nullable String InputText) {
    this.inputText = InputText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setEnabled(@Nullable Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public void setLabelText(@Nullable String LabelText) {
    this.labelText = LabelText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String inputText = this.inputText;
    Boolean enabled = this.enabled;
    String labelText = this.labelText;
    boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
    // Each mask joins one variable's bit with 0x8: 0x9 for inputText, 0xA for enabled, 0xC for
    // labelText. After setLabelText alone the flags are 0x4, so only the label is rewritten.
    long dirtyFlagsAndX9 = dirtyFlags & 0x9L;
    long dirtyFlagsAndXA = dirtyFlags & 0xaL;
    long dirtyFlagsAndXC = dirtyFlags & 0xcL;
    if (dirtyFlagsAndXA != 0) {
      // safeUnbox turns a null Boolean into false, so a cleared enabled value disables the field
      // rather than throwing.
      androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if (dirtyFlagsAndXA != 0) {
      this.inputField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
    }
    if (dirtyFlagsAndX9 != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputText);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, watcher);
    }
    if (dirtyFlagsAndXC != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelText);
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
