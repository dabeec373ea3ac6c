/*
 * Binds two booleans, expanded and checked, to the visibility of three views in an expandable item
 * header. Each setter stores its value, sets a dirty bit under the object lock and asks for a
 * rebind; invalidateAll sets a refresh bit instead. executeBindings later snapshots and clears the
 * bits, then updates only the views whose inputs changed. The title follows expanded, the start
 * icon follows checked, and the end icon needs both. setVariable routes the two binding ids to the
 * setters.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class FooterBindingImpl extends ExpandableItemBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means expanded changed, 2 means checked changed, and 4 means a full refresh
     * from invalidateAll. Every read and write of this field happens under the object lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.footer_divider, 4);
        sViewsWithIds.put(R.id.footer_title, 5);
    }

    @Override
    public final void setExpanded(final boolean expanded) {
        this.mIsExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 14 is the same id that setVariable maps to this setter. requestRebind schedules
        // executeBindings for later rather than running it now.
        notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public final void setChecked(final boolean checked) {
        this.mIsChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setter that runs during this
        // pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean isExpanded = this.mIsExpanded;
        final boolean isChecked = this.mIsChecked;
        int checkedExpandedVisibility = View.GONE;
        int expandedVisibility;
        int checkedVisibility;

        // Mask 7 covers all three input bits, mask 5 means expanded changed or a full refresh, and
        // mask 6 means checked changed or a full refresh.
        if ((dirtyFlags & 7L) != 0) {
            if ((dirtyFlags & 5L) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
            // Worked case: after invalidateAll (flags 4) with expanded false, 4 & 5 is non-zero,
            // so the title becomes GONE; with expanded true it stays VISIBLE.
            if ((dirtyFlags & 5L) != 0 && !isExpanded) {
                expandedVisibility = View.GONE;
            } else {
                expandedVisibility = View.VISIBLE;
            }
        } else {
            expandedVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 6L) != 0) {
            if (isChecked) {
                dirtyFlags |= 64L;
            } else {
                dirtyFlags |= 32L;
            }
            if (!isChecked) {
                checkedVisibility = View.GONE;
            } else {
                checkedVisibility = View.VISIBLE;
            }
        } else {
            checkedVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 1024L) != 0 && (dirtyFlags & 6L) != 0) {
            if (isChecked) {
                dirtyFlags |= 64L;
            } else {
                dirtyFlags |= 32L;
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // The end icon is VISIBLE only when both flags are true; for example, expanded true
            // and checked false gives GONE.
            final boolean expandedChecked = isExpanded && isChecked;
            if (expandedChecked) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
            if (expandedChecked) {
                checkedExpandedVisibility = View.VISIBLE;
            }
        } else {
            checkedExpandedVisibility = View.VISIBLE;
        }

        // Each view is touched only when one of its own inputs changed, so a checked-only change
        // (flags 2) leaves the title view as it was.
        if ((dirtyFlags & 7L) != 0) {
            this.endIcon.setVisibility(checkedExpandedVisibility);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.startIcon.setVisibility(checkedVisibility);
        }
        if ((dirtyFlags & 5L) != 0) {
            this.titleView.setVisibility(expandedVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own dirty bits are consulted.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 4 instead of OR-ing it in is enough, because bit 4 alone satisfies masks
            // 5, 6 and 7 and so refreshes all three views.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean result = true;
        // A null variable throws NullPointerException when the Boolean is unboxed for the setter,
        // and a value of another type throws ClassCastException. Ids this binding does not own
        // return false.
        if (14 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Here the root comes first and the component fifth, and all arguments are forwarded
     * unchanged, so this order must match the parent constructor.
     */
    public FooterBindingImpl(View root, AppCompatImageView detailsIcon, AppCompatImageView arrowIcon,
            ConstraintLayout contentContainer, DataBindingComponent bindingComponent, MaterialTextView subtitle,
            MaterialTextView title) {
        super(root, detailsIcon, arrowIcon, contentContainer, bindingComponent, subtitle, title);
    }
}
