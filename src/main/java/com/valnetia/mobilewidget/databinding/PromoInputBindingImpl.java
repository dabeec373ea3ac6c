/*
 * Two-way binds a String text variable to a text field. setText stores the value and requests a
 * rebind that writes it into the EditText, while an InverseBindingListener attached on the first
 * pass feeds each edit back through setText. The second constructor resolves six views from the
 * inflated hierarchy with mapBindings, clears their tags and calls invalidateAll. That first pass
 * both installs the listener (bit 0x2) and pushes the current text (mask 0x3).
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class PromoInputBindingImpl extends TextFieldBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promo_input_layout, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.promo_label_container, 4);
        sViewsWithIds.put(R.id.promoLabel, 5);
    }
    // the typed promo code back into the text that the quote form reads
    public final androidx.databinding.InverseBindingListener textWatcher = () -> setText(input.getText().toString());
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before invalidateAll
     * narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PromoInputBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six binding slots: 0 is the root layout, 1 is the input, and 2 to 5 come from the id
        // map. Slot 1 has no entry in sViewsWithIds, and its tag is cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PromoInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3],
              (TextInputEditText) bindings[1],
              (TextInputLayout) bindings[2],
              (MaterialTextView) bindings[5],
              (FrameLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.input.setTag(null);
        // The root is tagged with this binding so it can later be found from the view, after the
        // mapped views' tags were reset to null.
        setRootTag(root);
        // Schedules the first pass; without it neither the text nor the inverse listener would be
        // set on the input.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            // Only id 21 reaches this. A non-String throws ClassCastException, while null is
            // accepted and stored as null text.
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // 0x3 writes the text on a value change or a full pass. For example, after invalidateAll
        // the mask is 0x2, and 0x2 & 0x3 is non-zero, so mText is written even if it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.input, text);
        }
        // The listener is attached only on bit 0x2, so ordinary typing, which sets only 0x1,
        // rewrites the text without re-attaching the watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, yet 0x2 alone still passes the 0x3 test and
                // rewrites the text.
                mDirtyFlags = 0x2L;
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

}
