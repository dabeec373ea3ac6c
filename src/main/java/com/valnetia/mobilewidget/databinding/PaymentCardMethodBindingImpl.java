/*
 * Drives a card payment screen from a CardMethodBaseViewModel and an enabled flag, using three
 * LiveData sources: cards, loading and seconds-mapped. Each source is registered under a local
 * field id (0, 1 or 2), so its changes reach onFieldChange, which sets dirty bit 1, 2 or 4. The
 * setters add bit 8 (view model) or 0x20 (enabled), and invalidateAll sets 0x40. executeBindings
 * masks these bits to choose which LiveData to re-read and which of the progress, pay button and
 * retry views to update.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodBaseViewModel;

import xyz.lorvaria.pay.R;

public final class PaymentCardMethodBindingImpl extends CardMethodBinding {

    /**
     * Static table pairing five view ids from R with indices 4 to 8, filled once when the class
     * loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 cards, 2 loading, 4 seconds-mapped, 8 view model, 0x20 enabled, 0x40 full
     * invalidation; bits 0x80 to 0x400 are set only on the local copy in executeBindings.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.error, 4);
        VIEW_IDS.put(R.id.payment_title, 5);
        VIEW_IDS.put(R.id.methods_list, 6);
        VIEW_IDS.put(R.id.barrier, 7);
        VIEW_IDS.put(R.id.payment_description, 8);
    }

    @Override
    public final void setViewModel(CardMethodBaseViewModel cardMethodViewModel) {
        this.mCardMethodViewModel = cardMethodViewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardMethodBaseViewModel cardMethodViewModel = this.mCardMethodViewModel;
        Boolean enabled = this.mEnabled;
        boolean cardsLive;
        int payButtonVisibility;
        boolean secondsMapped;
        boolean payButtonEnabled;
        // 0x6f combines all six input bits, so any pending change enters this block.
        if ((0x6fL & dirtyFlags) != 0L) {
            // 0x49 is cards, view model or invalidation; for example, a cards change alone gives 1
            // & 0x49 = 1 and re-reads only that LiveData.
            if ((dirtyFlags & 0x49L) != 0L) {
                androidx.lifecycle.LiveData cardsLiveData;
                if (cardMethodViewModel != null) {
                    cardsLiveData = cardMethodViewModel.getCardsLive();
                } else {
                    cardsLiveData = null;
                }
                // Re-registering with the current LiveData moves the observer when the view model
                // changes; a null view model registers null, which drops the observation.
                updateLiveDataRegistration(0, cardsLiveData);
                // A missing LiveData and a null value both unbox to false.
                cardsLive = ViewDataBinding.safeUnbox(cardsLiveData != null ? (Boolean) cardsLiveData.getValue() : null);
            } else {
                cardsLive = false;
            }
            long busyDirty = dirtyFlags & 0x4aL;
            if (busyDirty != 0L) {
                androidx.lifecycle.LiveData busyLiveData;
                if (cardMethodViewModel != null) {
                    busyLiveData = cardMethodViewModel.loadingLiveData;
                } else {
                    busyLiveData = null;
                }
                updateLiveDataRegistration(1, busyLiveData);
                boolean busy = ViewDataBinding.safeUnbox(busyLiveData != null ? (Boolean) busyLiveData.getValue() : null);
                if (busyDirty != 0L) {
                    dirtyFlags |= !busy ? 256L : 128L;
                }
                // The pay button is gone while busy
                if (busy) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    payButtonVisibility = 8;
                } else {
                    payButtonVisibility = 0;
                }
            } else {
                payButtonVisibility = 0;
            }
            // 0x6c includes the enabled bit 0x20 because retry visibility depends on both enabled
            // and seconds-mapped.
            long secondsDirty = dirtyFlags & 0x6cL;
            if (secondsDirty != 0L) {
                androidx.lifecycle.LiveData secondsMappedLiveData;
                if (cardMethodViewModel != null) {
                    secondsMappedLiveData = cardMethodViewModel.secondsMapped;
                } else {
                    secondsMappedLiveData = null;
                }
                updateLiveDataRegistration(2, secondsMappedLiveData);
                secondsMapped = ViewDataBinding.safeUnbox(secondsMappedLiveData != null ? (Boolean) secondsMappedLiveData.getValue() : null);
                if (secondsDirty != 0L) {
                    if (secondsMapped) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x4c omits 0x20, so a change to enabled alone leaves the pay button's enabled
                // state untouched; for example, secondsMapped true makes payButtonEnabled false.
                if ((dirtyFlags & 0x4cL) != 0L) {
                    payButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!secondsMapped));
                } else {
                    payButtonEnabled = false;
                }
            } else {
                secondsMapped = false;
                payButtonEnabled = false;
            }
        } else {
            secondsMapped = false;
            payButtonVisibility = 0;
            cardsLive = false;
            payButtonEnabled = false;
        }
        // Bit 0x400 is set above only when secondsMapped is true; retry then shows when enabled is
        // false or null, e.g. enabled null gives safeUnbox(null) = false, so retryVisible = true.
        boolean retryVisible = (0x400L & dirtyFlags) != 0L ? !ViewDataBinding.safeUnbox(enabled) : false;
        long retryDirty = dirtyFlags & 0x6cL;
        // Forces false when no retry input changed or seconds-mapped is false, so retryVisible
        // ends true only for seconds-mapped true with enabled not TRUE.
        if (retryDirty == 0L || !secondsMapped) {
            retryVisible = false;
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            ViewExtKt.setVisible(progressContainer, cardsLive);
        }
        if ((0x4cL & dirtyFlags) != 0L) {
            submitButton.setEnabled(payButtonEnabled);
        }
        if ((dirtyFlags & 0x4aL) != 0L) {
            submitButton.setVisibility(payButtonVisibility);
        }
        if (retryDirty != 0L) {
            ViewExtKt.setVisible(retryContainer, retryVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask below the entry test (0x49, 0x4a, 0x4c, 0x6c), so all three
            // LiveData are re-registered and all four view updates run.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 cards sets bit 1,
        // 1 loading sets bit 2, 2 seconds-mapped sets bit 4; LiveData changes arrive with fieldId
        // 0, and anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            }
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setViewModel((CardMethodBaseViewModel) variable);
            return true;
        }
        if (20 == variableId) {
            // Id 20 is cast to Boolean and then dropped, so it schedules no rebind; the cast still
            // throws for a value that is not a Boolean.
            Boolean value = (Boolean) variable;
            return true;
        }
        if (16 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    public PaymentCardMethodBindingImpl(DataBindingComponent bindingComponent, View root,
            MaterialTextView error,
            FrameLayout progressContainer,
            RecyclerView methodsList,
            ValnetiaLoadingButton payButton,
            MaterialTextView paymentDescription,
            MaterialTextView paymentTitle,
            FrameLayout retryContainer) {
        super(bindingComponent, root, error, progressContainer, methodsList, payButton, paymentDescription, paymentTitle, retryContainer);
    }
}
