package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.delegates.AmountTo;
import com.valnetia.mobilewidget.delegates.WidgetState;

import xyz.lorvaria.pay.R;

/**
 * Binding for the transaction details sheet. Ten values come from the delegate's LiveData and five
 * from plain variables. A view is written only when one of the bits it depends on is dirty.
 */
public final class TransactionDetailsBinding extends ActionSheetBinding {

    /**
     * Maps layout ids of views that have no bound value to binding-array indices 15-29.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.via_label, 15);
        sViewsWithIds.put(R.id.currency_arrow, 16);
        sViewsWithIds.put(R.id.fees_info_container, 17);
        sViewsWithIds.put(R.id.fees_title, 18);
        sViewsWithIds.put(R.id.fees_info, 19);
        sViewsWithIds.put(R.id.invoice_title, 20);
        sViewsWithIds.put(R.id.invoice_copy, 21);
        sViewsWithIds.put(R.id.wallet_tag_title, 22);
        sViewsWithIds.put(R.id.wallet_tag_semicol, 23);
        sViewsWithIds.put(R.id.internal_transaction_message, 24);
        sViewsWithIds.put(R.id.transaction_disclosure_container, 25);
        sViewsWithIds.put(R.id.network_fee_message, 26);
        sViewsWithIds.put(R.id.order_information_message, 27);
        sViewsWithIds.put(R.id.button_container, 28);
        sViewsWithIds.put(R.id.live_chat, 29);
    }
    // Bits 0-9 track the delegate's LiveData values, bits 10-14 the variables; bit 15 rebinds everything.
    public long mDirtyFlags;

    public TransactionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull MaterialTextView titleView, @NonNull MaterialTextView amountView, @NonNull LinearLayout primaryRow, @NonNull FlexboxLayout feeRow, @NonNull MaterialTextView feeView, @NonNull MaterialTextView statusView, @NonNull MaterialTextView subtitleView, @NonNull LinearLayoutCompat leftContainer, @Nullable AppCompatImageView infoIcon, @Nullable View divider, @NonNull MaterialTextView hintView, @NonNull MaterialTextView hintLabel, @NonNull MaterialTextView errorView, @NonNull MaterialTextView summaryView, @NonNull ProgressBar loadingIndicator, @Nullable ConstraintLayout container, @NonNull LinearLayout footerContainer, @NonNull MaterialTextView bottomLabel, @NonNull FrameLayout ratesRow, @Nullable LinearLayout secondaryRow, @NonNull MaterialTextView loadingRow, @NonNull MaterialTextView titleLabel, @NonNull MaterialTextView noteView, @NonNull LinearLayoutCompat footerRow, @NonNull MaterialTextView footerText, @NonNull MaterialTextView footerLabel) {
        super(bindingComponent, root, titleView, amountView, primaryRow, feeRow, feeView, statusView, subtitleView, leftContainer, infoIcon, divider, hintView, hintLabel, errorView, summaryView, loadingIndicator, container, footerContainer, bottomLabel, ratesRow, secondaryRow, loadingRow, titleLabel, noteView, footerRow, footerText, footerLabel);
    }
    @Override
    public final void setDelegate(@Nullable WidgetState delegate) {
        // Each setter writes its field before setting its bit, so a rebind that clears the bit
        // already reads the new value.
        this.delegate = delegate;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Property id 5 matches setVariable. The other setters pair bit and id the same way:
        // loading 0x800/9, enabled 0x1000/12, selected 0x2000/28, visible flag 0x4000/13.
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.isVisibleFlag = visibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WidgetState delegate = this.delegate;
        boolean isLoading = this.isLoading;
        boolean isEnabled = this.isEnabled;
        boolean isSelected = this.isSelected;
        Boolean isVisibleFlag = this.isVisibleFlag;
        String titleValue;
        String amountText;
        boolean detailsVisibleValue;
        boolean containerVisibleValue;
        boolean noteVisibleValue;
        int amountColor;
        boolean footerVisibleValue;
        String statusValue;
        int secondaryRowVisibility;
        String noteValue;
        String secondaryTextValue;
        String footerLabelValue;

        // 0xdfff is every bit except selected (0x2000), so a change to selection alone never reads
        // the delegate.
        if ((dirtyFlags & 0xdfffL) != 0L) {
            // Each LiveData mask is its own bit, plus delegate 0x400, plus full rebind 0x8000. For
            // example, the footer label uses 0x1 | 0x400 | 0x8000 = 0x8401.
            if ((dirtyFlags & 0x8401L) != 0L) {
                LiveData<String> delegateFooterLabel = delegate != null ? delegate.getFooterLabel() : null;
                // Slot n here comes back through onFieldChange case n as bit 1 << n. A null
                // delegate passes null, which drops the previous observer in this slot.
                updateLiveDataRegistration(0, delegateFooterLabel);
                footerLabelValue = delegateFooterLabel != null ? delegateFooterLabel.getValue() : null;
            } else {
                footerLabelValue = null;
            }
            if ((dirtyFlags & 0x8402L) != 0L) {
                LiveData<String> delegateTitle = delegate != null ? delegate.getTitle() : null;
                updateLiveDataRegistration(1, delegateTitle);
                titleValue = delegateTitle != null ? delegateTitle.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x8404L) != 0L) {
                LiveData<String> delegateNote = delegate != null ? delegate.getNote() : null;
                updateLiveDataRegistration(2, delegateNote);
                noteValue = delegateNote != null ? delegateNote.getValue() : null;
            } else {
                noteValue = null;
            }
            if ((dirtyFlags & 0x8408L) != 0L) {
                LiveData<Boolean> delegateFooterVisible = delegate != null ? delegate.getFooterVisible() : null;
                updateLiveDataRegistration(3, delegateFooterVisible);
                // safeUnbox turns a null delegate, a null LiveData or a null value into false.
                footerVisibleValue = ViewDataBinding.safeUnbox(delegateFooterVisible != null ? delegateFooterVisible.getValue() : null);
            } else {
                footerVisibleValue = false;
            }
            if ((dirtyFlags & 0x8410L) != 0L) {
                LiveData<String> delegateStatus = delegate != null ? delegate.getStatus() : null;
                updateLiveDataRegistration(4, delegateStatus);
                statusValue = delegateStatus != null ? delegateStatus.getValue() : null;
            } else {
                statusValue = null;
            }
            // The container also depends on loading, enabled and the visible flag, hence the wider
            // mask 0xdc20 = 0x8000 | 0x4000 | 0x1000 | 0x800 | 0x400 | 0x20.
            if ((dirtyFlags & 0xdc20L) != 0L) {
                LiveData<Boolean> delegateContainerVisible = delegate != null ? delegate.getContainerVisible() : null;
                updateLiveDataRegistration(5, delegateContainerVisible);
                containerVisibleValue = ViewDataBinding.safeUnbox(delegateContainerVisible != null ? delegateContainerVisible.getValue() : null);
            } else {
                containerVisibleValue = false;
            }
            if ((dirtyFlags & 0x8440L) != 0L) {
                LiveData<AmountTo> delegateAmount = delegate != null ? delegate.getAmount() : null;
                updateLiveDataRegistration(6, delegateAmount);
                AmountTo amount = delegateAmount != null ? delegateAmount.getValue() : null;
                // A missing amount gives null text and colour 0, and both are still written to
                // amountView.
                if (amount != null) {
                    amountText = amount.getAmount();
                    amountColor = amount.getTextColorAttr();
                } else {
                    amountColor = 0;
                    amountText = null;
                }
            } else {
                amountColor = 0;
                amountText = null;
            }
            if ((dirtyFlags & 0x8480L) != 0L) {
                LiveData<Boolean> delegateDetailsVisible = delegate != null ? delegate.getDetailsVisible() : null;
                updateLiveDataRegistration(7, delegateDetailsVisible);
                detailsVisibleValue = ViewDataBinding.safeUnbox(delegateDetailsVisible != null ? delegateDetailsVisible.getValue() : null);
            } else {
                detailsVisibleValue = false;
            }
            if ((dirtyFlags & 0x8500L) != 0L) {
                LiveData<Boolean> delegateNoteVisible = delegate != null ? delegate.getNoteVisible() : null;
                updateLiveDataRegistration(8, delegateNoteVisible);
                noteVisibleValue = ViewDataBinding.safeUnbox(delegateNoteVisible != null ? delegateNoteVisible.getValue() : null);
            } else {
                noteVisibleValue = false;
            }
            long secondaryTextFlags = dirtyFlags & 0x8600L;
            if (secondaryTextFlags != 0L) {
                LiveData<String> delegateSecondaryText = delegate != null ? delegate.getSecondaryText() : null;
                updateLiveDataRegistration(9, delegateSecondaryText);
                secondaryTextValue = delegateSecondaryText != null ? delegateSecondaryText.getValue() : null;
                boolean secondaryTextNull = secondaryTextValue == null;
                if (secondaryTextFlags != 0L) {
                    dirtyFlags |= secondaryTextNull ? 2097152L : 1048576L;
                }
                // Only null hides the row; an empty string leaves it VISIBLE.
                secondaryRowVisibility = secondaryTextNull ? View.GONE : View.VISIBLE;
            } else {
                secondaryRowVisibility = 0;
                secondaryTextValue = null;
            }
        } else {
            // These defaults never reach a view, because each view update below is gated by the
            // same bits that produce its value.
            detailsVisibleValue = false;
            footerVisibleValue = false;
            footerLabelValue = null;
            noteVisibleValue = false;
            secondaryRowVisibility = 0;
            amountColor = 0;
            secondaryTextValue = null;
            titleValue = null;
            statusValue = null;
            noteValue = null;
            amountText = null;
            containerVisibleValue = false;
        }

        int containerVisibility;
        int ratesRowVisibility;
        // Entered when any input of the container changes. The rates row is written only under the
        // narrower 0xc000 (visible flag or full rebind).
        if ((dirtyFlags & 0xdc20L) != 0L) {
            boolean notLoading = !isLoading;
            boolean notEnabled = !isEnabled;
            // A null visible flag counts as false.
            boolean visibleFlag = ViewDataBinding.safeUnbox(isVisibleFlag);
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= visibleFlag ? 524288L : 262144L;
            }
            // The container shows only while not loading, not enabled, no visible flag and the delegate allows it
            boolean showContainer = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading & (containerVisibleValue & notEnabled & !visibleFlag)));
            if ((dirtyFlags & 0xdc20L) != 0L) {
                dirtyFlags |= showContainer ? 8388608L : 4194304L;
            }
            containerVisibility = showContainer ? View.VISIBLE : View.GONE;
            // The rates row is GONE only when the flag is true; a null or false flag shows it.
            if ((dirtyFlags & 0xc000L) != 0L && visibleFlag) {
                ratesRowVisibility = View.GONE;
            } else {
                ratesRowVisibility = View.VISIBLE;
            }
        } else {
            containerVisibility = 0;
            ratesRowVisibility = 0;
        }

        long selectedFlags = dirtyFlags & 0xa000L;
        int bottomLabelVisibility;
        int loadingIndicatorVisibility;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags |= isSelected ? 33685504L : 16842752L;
            }
            // INVISIBLE keeps the label's layout space while the indicator is shown. When not
            // selected the indicator is GONE.
            bottomLabelVisibility = isSelected ? View.INVISIBLE : View.VISIBLE;
            loadingIndicatorVisibility = isSelected ? View.VISIBLE : View.GONE;
        } else {
            loadingIndicatorVisibility = 0;
            bottomLabelVisibility = 0;
        }

        if ((dirtyFlags & 0x8402L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x8440L) != 0L) {
            TextViewBindingAdapter.setText(this.amountView, amountText);
            MaterialTextView amountView = this.amountView;
            // The colour is a theme attribute of the amount; none resolves to 0.
            android.util.TypedValue amountColorValue = new android.util.TypedValue();
            amountView.getContext().getTheme().resolveAttribute(amountColor, amountColorValue, true);
            amountView.setTextColor(amountColorValue.data);
        }
        if ((dirtyFlags & 0x8410L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, statusValue);
        }
        if ((dirtyFlags & 0x8480L) != 0L) {
            ViewExtKt.setVisible(this.leftContainer, detailsVisibleValue);
            ViewExtKt.setVisible(this.divider, detailsVisibleValue);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
            this.bottomLabel.setVisibility(bottomLabelVisibility);
        }
        if ((dirtyFlags & 0xdc20L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.ratesRow.setVisibility(ratesRowVisibility);
        }
        if ((dirtyFlags & 0x8600L) != 0L) {
            this.secondaryRow.setVisibility(secondaryRowVisibility);
            TextViewBindingAdapter.setText(this.titleLabel, secondaryTextValue);
        }
        if ((dirtyFlags & 0x8404L) != 0L) {
            // Note text (bit 0x4) and note visibility (bit 0x100) come from separate LiveData, so
            // either can change without rewriting the other.
            TextViewBindingAdapter.setText(this.noteView, noteValue);
        }
        if ((dirtyFlags & 0x8500L) != 0L) {
            ViewExtKt.setVisible(this.noteView, noteVisibleValue);
        }
        if ((dirtyFlags & 0x8408L) != 0L) {
            ViewExtKt.setVisible(this.footerRow, footerVisibleValue);
        }
        if ((dirtyFlags & 0x8401L) != 0L) {
            TextViewBindingAdapter.setText(this.footerLabel, footerLabelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8000 is in every mask, so no other bit would add
            // anything.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x1L);
            case 1:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x2L);
            case 2:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x4L);
            case 3:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x8L);
            case 4:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x10L);
            case 5:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x20L);
            case 6:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x40L);
            case 7:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x80L);
            case 8:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x100L);
            case 9:
                return onChangeLiveData((LiveData<?>) object, fieldId, 0x200L);
            default:
                return false;
        }
    }

    private boolean onChangeLiveData(LiveData<?> liveData, int fieldId, long flag) {
        // Only fieldId 0 marks the bit. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setDelegate((WidgetState) variable);
            return true;
        }
        if (9 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        if (12 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (28 == variableId) {
            setSelected((Boolean) variable);
            return true;
        }
        if (13 == variableId) {
            setVisibleFlag((Boolean) variable);
            return true;
        }
        return false;
    }
}
