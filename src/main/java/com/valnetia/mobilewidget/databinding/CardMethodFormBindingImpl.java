/*
 * Binds a CardItem to the card row views through dirty bits. setViewModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock, then reads
 * the item only when either bit is set. Local bits pick the brand icon (32 for Visa, 16 otherwise)
 * and the description color (8 or 4). Bit 2 alone applies the fixed settings of the number input.
 */
package com.valnetia.mobilewidget.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaSwipeLayout;
import com.valnetia.mobilewidget.ui.payments.card_method.CardItem;

import xyz.lorvaria.pay.R;

public final class CardMethodFormBindingImpl extends CardMethodFormBinding {

    /**
     * Static table pairing six view ids from R with indices 7 to 12, filled once when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits, read and cleared under this object's monitor: 1 means a new view model, 2
     * a full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.delete_container, 7);
        sViewsWithIds.put(R.id.delete_icon, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.pay_button, 11);
        sViewsWithIds.put(R.id.secure, 12);
    }

    @Override
    public final void setViewModel(CardItem viewModel) {
        // The field is written before the lock is taken, so executeBindings binds whichever item
        // was set last when it finally runs.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 15 is the variable id that setVariable routes to this method, so observers of that
        // property are notified.
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CardItem viewModel = mViewModel;
        // A new item (1) or a full invalidation (2) updates every item-derived view; for example,
        // flags 2 after invalidateAll give 2 & 3 = 2, which is non-zero.
        long viewModelDirty = dirtyFlags & 3L;
        String maskedNumber = null;
        int textColorAttr = 0;
        boolean expired;
        boolean selected;
        String number;
        Drawable brandDrawable;
        if (viewModelDirty != 0L) {
            boolean displayLabel;
            // With a null item every derived value falls back: null texts, false for selection,
            // the Mastercard icon and the secondary color.
            if (viewModel != null) {
                // displayLabel is true only when getType() returns CardDetails.VISA; any other
                // type picks the Mastercard icon below.
                displayLabel = viewModel.getType() == com.valnetia.mobilewidget.model.response.CardDetails.VISA;
                maskedNumber = viewModel.getMaskedNumber();
                expired = viewModel.getExpired();
                selected = viewModel.getSelected();
                number = viewModel.getNumber();
            } else {
                number = null;
                maskedNumber = null;
                expired = false;
                selected = false;
                displayLabel = false;
            }
            if (viewModelDirty != 0L) {
                // Records the icon branch as bit 32 or 16 in the local copy only; mDirtyFlags is
                // untouched, so these bits end with this call.
                dirtyFlags |= displayLabel ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (expired) {
                    // The expired bit decides the color attribute below: 8 selects
                    // valnetiaColorDanger and 4 selects valnetiaColorTextSecondary.
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Visa icon when the label flag is set, Mastercard otherwise
            Context context;
            int iconRes;
            if (displayLabel) {
                context = this.brandIcon.getContext();
                iconRes = R.drawable.ic_valnetia_visa;
            } else {
                context = this.brandIcon.getContext();
                iconRes = R.drawable.ic_valnetia_mastercard;
            }
            // AppCompatResources resolves the drawable with the brand icon's own context, so
            // theme-dependent drawables follow that view's theme.
            brandDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
        } else {
            // No item bits are set, so the guarded block below is skipped and these defaults are
            // never applied to views.
            number = null;
            brandDrawable = null;
            expired = false;
            selected = false;
        }
        // Resolves to 0 when bit 4 is clear; for example, an expired card sets bit 8, so this is 0
        // and dangerColorAttr holds the attribute id.
        int secondaryColorAttr = (4L & dirtyFlags) != 0L ? R.attr.valnetiaColorTextSecondary : 0;
        int dangerColorAttr = (dirtyFlags & 8L) != 0L ? R.attr.valnetiaColorDanger : 0;
        long bindDirty = 3L & dirtyFlags;
        if (bindDirty != 0L) {
            // textColorAttr is an attribute id, not a color. For an expired card it is
            // R.attr.valnetiaColorDanger.
            textColorAttr = expired ? dangerColorAttr : secondaryColorAttr;
        }
        if (bindDirty != 0L) {
            // The same selected flag drives the container's visibility and the radio button's
            // checked state, so the two agree after every bind.
            ViewExtKt.setVisible(cardContainer, selected);
            ImageViewBindingAdapter.setImageDrawable(this.brandIcon, brandDrawable);
            CompoundButtonBindingAdapter.setChecked(secureRadio, selected);
            TextViewBindingAdapter.setText(this.descriptionText, maskedNumber);
            MaterialTextView descriptionText = this.descriptionText;
            // MaterialColors.getColor resolves the attribute against the description view's theme;
            // the string is the label used in the exception if the theme lacks the attribute.
            descriptionText.setTextColor(com.google.android.material.color.MaterialColors.getColor(descriptionText.getContext(), textColorAttr, "CardMethodFormBindingImpl"));
            TextViewBindingAdapter.setText(secureText, number);
        }
        // Bit 2 is set only by invalidateAll, so the hint, the 3-character limit and input type 2
        // (InputType.TYPE_CLASS_NUMBER) are applied on each full invalidation, not on each item
        // change.
        if ((dirtyFlags & 2L) != 0L) {
            this.cardNumberInput.setInputHint("123");
            this.cardNumberInput.setInputMaxLength(3);
            this.cardNumberInput.setInputType(2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits; 2 still passes the & 3 test, so the
            // item views are rebound as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled; the cast throws ClassCastException for a value that is not a
        // CardItem, and other ids return false.
        if (15 == variableId) {
            setViewModel((CardItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CardMethodFormBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout cardContainer,
            ValnetiaInputLayout cardNumberInput, AppCompatImageView deleteIcon, AppCompatImageView brandIcon,
            MaterialButton payButton, MaterialRadioButton secureRadio, MaterialTextView titleText,
            MaterialTextView descriptionText, ValnetiaSwipeLayout contentSwipe, MaterialTextView secureText) {
        super(bindingComponent, root, cardContainer, cardNumberInput, deleteIcon, brandIcon, payButton, secureRadio,
                titleText, descriptionText, contentSwipe, secureText);
    }
}
