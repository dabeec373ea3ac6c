/*
 * Binds the add-card form to an AddCardViewModel: it maps the inflated view tree into the fields
 * of AddCardFormBinding, observes the model's LiveData, and pushes their values into the inputs,
 * brand icons, save-card checkbox and pay button. Each observed source, the model variable and
 * invalidateAll own one bit of mDirtyFlags. A change sets its bit and requests a rebind;
 * executeBindings later takes and clears the whole mask under the lock and refreshes only the
 * views whose mask overlaps it. The save-card checkbox is two-way and writes its state back into
 * the model. Four included bindings share the lifecycle owner and are executed with each pass.
 */
package com.valnetia.mobilewidget.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardViewModel;
import com.valnetia.mobilewidget.ui.payments.addcard.CardType;

import xyz.lorvaria.pay.R;

public final class AddCardBinding extends AddCardFormBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Two-way listener for the save-card checkbox; executeBindings attaches it to the checkbox
     * only on a full invalidate.
     */
    public final InverseBindingListener saveCardCheckedAttrChanged;
    /**
     * Bits 1, 2, 4, 8, 16 and 512 belong to the model's LiveData sources, 32 to 256 to the four
     * included bindings, 1024 to a new model and 2048 to invalidateAll; every read and write
     * happens under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // 33 is the number of binding slots; setIncludes ties a parent slot to the slots, names
        // and layout resources of its includes, e.g. parent slot 14 gets its include at slot 16,
        // and slot 1 gets two, at 15 and 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"view_valnetia_warning_uk", "view_valnetia_tooltip"}, new int[]{15, 18}, new int[]{R.layout.view_valnetia_warning_uk, R.layout.view_valnetia_tooltip});
        sIncludes.setIncludes(2, new String[]{"view_valnetia_footer"}, new int[]{17}, new int[]{R.layout.view_valnetia_footer});
        sIncludes.setIncludes(14, new String[]{"view_valnetia_quote_details"}, new int[]{16}, new int[]{R.layout.view_valnetia_quote_details});
        // Views that have an id but are not bound, mapped to slots 19 to 32 so mapBindings can
        // place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.toolbar_back, 20);
        sViewsWithIds.put(R.id.toolbar_title, 21);
        sViewsWithIds.put(R.id.scrollable_content, 22);
        sViewsWithIds.put(R.id.cvc_and_expiry_container, 23);
        sViewsWithIds.put(R.id.address_header, 24);
        sViewsWithIds.put(R.id.country_input, 25);
        sViewsWithIds.put(R.id.country_click_interceptor, 26);
        sViewsWithIds.put(R.id.state_input, 27);
        sViewsWithIds.put(R.id.state_click_interceptor, 28);
        sViewsWithIds.put(R.id.save_card_title, 29);
        sViewsWithIds.put(R.id.save_card_subtitle, 30);
        sViewsWithIds.put(R.id.payment_description, 31);
        sViewsWithIds.put(R.id.invoice_guideline, 32);
    }

    public AddCardBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree and fills an array of 33 slots using the tags, sIncludes
        // and sViewsWithIds; the private constructor then casts those slots into fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    private AddCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot; slot 0 is the root layout and slots 15
        // to 18 hold the included bindings.
        super(dataBindingComponent, view, (MaterialTextView) bindings[24], (ValnetiaInputLayout) bindings[9],
                (ValnetiaInputLayout) bindings[4], (ValnetiaInputLayout) bindings[3], (ValnetiaInputLayout) bindings[10],
                (ConstraintLayout) bindings[0], (View) bindings[26], (ValnetiaInputLayout) bindings[7],
                (ValnetiaInputLayout) bindings[8], (ValnetiaInputLayout) bindings[25],
                (ExpandableItemBaseBinding) bindings[17], (LinearContainerBinding) bindings[15],
                (AppCompatImageView) bindings[6], (ValnetiaLoadingButton) bindings[13], (MaterialTextView) bindings[31],
                (ActionSheetBinding) bindings[16], (FrameLayout) bindings[14],
                (MaterialCheckBox) bindings[12], (MaterialTextView) bindings[30], (MaterialTextView) bindings[29],
                (ScrollView) bindings[22], (View) bindings[28], (ValnetiaInputLayout) bindings[27],
                (AppCompatImageButton) bindings[20], (MaterialTextView) bindings[21], (ItemBaseBinding) bindings[18],
                (AppCompatImageView) bindings[5], (ValnetiaInputLayout) bindings[11]);
        // The checkbox's state goes back into the model's saveCard.
        this.saveCardCheckedAttrChanged = () -> {
            // Without a model there is nowhere to write the checked state, so the change is
            // dropped.
            if (this.cardData != null) {
                this.cardData.saveCard.setValue(saveCardCheckbox.isChecked());
            }
        };
        // Starts with every bit set, but invalidateAll below replaces the mask with 2048, so the
        // first pass does the full setup.
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to locate these views once they have been mapped into
        // fields.
        addressInput.setTag(null);
        cardNumberInput.setTag(null);
        cardholderNameInput.setTag(null);
        cityInput.setTag(null);
        rootLayout.setTag(null);
        cvcInput.setTag(null);
        expiryInput.setTag(null);
        // setContainedBinding links an included binding to this parent so that its rebinds run
        // through this binding.
        setContainedBinding(footer);
        setContainedBinding(warning);
        mastercardIcon.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        payButton.setTag(null);
        setContainedBinding(quoteDetails);
        quoteDetailsContainer.setTag(null);
        saveCardCheckbox.setTag(null);
        setContainedBinding(tooltip);
        visaIcon.setTag(null);
        zipInput.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(view);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId selects the dirty bit: ids 0 to 4 and 9 are the model LiveData registered
        // in executeBindings with the same ids, and 5 to 8 are the included bindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onFieldChangeCardDataShowVisaIcon((androidx.lifecycle.LiveData) obj, fieldId);
            case 1:
                return onFieldChangeCardDataCardType((androidx.lifecycle.LiveData) obj, fieldId);
            case 2:
                return onFieldChangeCardDataSaveCard((androidx.lifecycle.LiveData) obj, fieldId);
            case 3:
                return onFieldChangeCardDataHideCardholderName((androidx.lifecycle.LiveData) obj, fieldId);
            case 4:
                return onFieldChangeCardDataShowMastercardIcon((androidx.lifecycle.LiveData) obj, fieldId);
            case 5:
                return onFieldChangeWarning((LinearContainerBinding) obj, fieldId);
            case 6:
                return onFieldChangeQuoteDetails((ActionSheetBinding) obj, fieldId);
            case 7:
                return onFieldChangeTooltip((ItemBaseBinding) obj, fieldId);
            case 8:
                return onFieldChangeFooter((ExpandableItemBaseBinding) obj, fieldId);
            case 9:
                return onFieldChangeCardDataLoading((androidx.lifecycle.LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldChangeCardDataShowVisaIcon(androidx.lifecycle.LiveData liveData, int fieldId) {
        // fieldId 0 is the whole-object change, the only kind a LiveData observer reports; other
        // ids are ignored without dirtying anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 later refreshes only the Visa icon's visibility.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFieldChangeCardDataCardType(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 recomputes both brand icon drawables.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onFieldChangeCardDataSaveCard(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 re-applies the checkbox state.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onFieldChangeCardDataHideCardholderName(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 updates the cardholder name input's visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onFieldChangeCardDataShowMastercardIcon(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 updates the Mastercard icon's visibility.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFieldChangeCardDataLoading(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 re-enables or disables every input and the pay button.
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onFieldChangeWarning(LinearContainerBinding warningBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bits 32 to 256 are not tested in executeBindings; they only keep hasPendingBindings
            // true until the next pass, which executes the included bindings anyway.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onFieldChangeQuoteDetails(ActionSheetBinding quoteDetailsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFieldChangeTooltip(ItemBaseBinding itemBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onFieldChangeFooter(ExpandableItemBaseBinding footerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask as one step, so a change arriving during this pass sets a
        // fresh bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddCardViewModel cardData = this.cardData;
        int visaIconAttr;
        boolean saveCardChecked;
        boolean cardholderNameVisible;
        boolean mastercardIconVisible;
        boolean loading;
        int mastercardIconAttr;
        boolean inputEnabled;
        boolean visaIconVisible;
        // 0xe1f covers the five model LiveData bits, loading, a new model and invalidateAll; each
        // inner mask pairs 0xc00 with one source bit. Example: if only cardBrand changed, the mask
        // is 2, so only the brand block runs and only the icon drawables are reset.
        if ((0xe1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.LiveData showVisaIcon;
                if (cardData != null) {
                    showVisaIcon = cardData.showVisaIcon;
                } else {
                    showVisaIcon = null;
                }
                // Registering on every pass moves the observer to the current model's LiveData; a
                // null source drops the old observer for id 0.
                updateLiveDataRegistration(0, showVisaIcon);
                // safeUnbox turns a null value into false, so with no model or no value the Visa
                // icon is hidden.
                visaIconVisible = ViewDataBinding.safeUnbox(showVisaIcon != null ? (Boolean) showVisaIcon.getValue() : null);
            } else {
                visaIconVisible = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                androidx.lifecycle.LiveData cardBrand;
                if (cardData != null) {
                    cardBrand = cardData.cardBrand;
                } else {
                    cardBrand = null;
                }
                updateLiveDataRegistration(1, cardBrand);
                CardType brand;
                if (cardBrand != null) {
                    brand = (CardType) cardBrand.getValue();
                } else {
                    brand = null;
                }
                // MASTERCARD picks the active Mastercard icon and any other brand (or none) the
                // inactive one, and likewise for Visa.
                if (brand == CardType.MASTERCARD) {
                    mastercardIconAttr = R.attr.valnetiaMastercardActiveIcon;
                } else {
                    mastercardIconAttr = R.attr.valnetiaMastercardInactiveIcon;
                }
                // Example: brand VISA yields the inactive Mastercard attribute and the active Visa
                // attribute.
                visaIconAttr = brand == CardType.VISA ? R.attr.valnetiaVisaActiveIcon
                        : R.attr.valnetiaVisaInactiveIcon;
            } else {
                // These zero defaults never reach the views, because each view update below is
                // gated by the same mask that computes its value.
                mastercardIconAttr = 0;
                visaIconAttr = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                androidx.lifecycle.LiveData saveCard;
                if (cardData != null) {
                    saveCard = cardData.saveCard;
                } else {
                    saveCard = null;
                }
                updateLiveDataRegistration(2, saveCard);
                saveCardChecked = ViewDataBinding.safeUnbox(saveCard != null ? (Boolean) saveCard.getValue() : null);
            } else {
                saveCardChecked = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                androidx.lifecycle.LiveData hideCardholderName;
                if (cardData != null) {
                    hideCardholderName = cardData.hideCardholderName;
                } else {
                    hideCardholderName = null;
                }
                updateLiveDataRegistration(3, hideCardholderName);
                // Visibility is the negation: a null or false hideCardholderName unboxes to false
                // and so shows the field.
                cardholderNameVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(hideCardholderName != null
                        ? (Boolean) hideCardholderName.getValue() : null)));
            } else {
                cardholderNameVisible = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                androidx.lifecycle.LiveData showMastercardIcon;
                if (cardData != null) {
                    showMastercardIcon = cardData.showMastercardIcon;
                } else {
                    showMastercardIcon = null;
                }
                updateLiveDataRegistration(4, showMastercardIcon);
                mastercardIconVisible = ViewDataBinding.safeUnbox(showMastercardIcon != null ? (Boolean) showMastercardIcon.getValue() : null);
            } else {
                mastercardIconVisible = false;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.LiveData loadingData;
                if (cardData != null) {
                    // Unlike the other sources, loading is reached through a getter rather than a
                    // field.
                    loadingData = cardData.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(9, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                // Inputs are enabled exactly when not loading; a null loading value counts as not
                // loading, so everything is enabled.
                inputEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
            } else {
                loading = false;
                inputEnabled = false;
            }
        } else {
            inputEnabled = false;
            mastercardIconAttr = 0;
            visaIconAttr = 0;
            saveCardChecked = false;
            cardholderNameVisible = false;
            mastercardIconVisible = false;
            loading = false;
            visaIconVisible = false;
        }
        // Runs on a loading change, a new model or a full invalidate; the pay button is disabled
        // and shows its loading state at the same time.
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.addressInput.setInputEnabled(inputEnabled);
            this.cardNumberInput.setInputEnabled(inputEnabled);
            this.cardholderNameInput.setInputEnabled(inputEnabled);
            this.cityInput.setInputEnabled(inputEnabled);
            this.cvcInput.setInputEnabled(inputEnabled);
            this.expiryInput.setInputEnabled(inputEnabled);
            this.payButton.setEnabled(inputEnabled);
            this.payButton.setLoading(loading);
            this.zipInput.setInputEnabled(inputEnabled);
        }
        // Only a full invalidate (bit 2048) applies the fixed hints, input types, the CVC length
        // limit of 3 and the checkbox listener, since none of them depend on the model.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.addressInput.setInputType(1);
            this.cardNumberInput.setInputHint("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022");
            this.cardNumberInput.setInputType(2);
            this.cardholderNameInput.setInputHint("John Doe");
            this.cardholderNameInput.setInputType(8289);
            this.cityInput.setInputType(1);
            this.cvcInput.setInputHint("123");
            this.cvcInput.setInputMaxLength(3);
            this.cvcInput.setInputType(2);
            this.expiryInput.setInputHint("MM/YY");
            this.expiryInput.setInputType(2);
            // With the inverse listener attached, a user tap flows through
            // saveCardCheckedAttrChanged into cardData.saveCard.
            CompoundButtonBindingAdapter.setListeners(this.saveCardCheckbox, null, this.saveCardCheckedAttrChanged);
            this.zipInput.setInputType(1);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewExtKt.setVisible(this.cardholderNameInput, cardholderNameVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Resolve the themed brand icon attributes to drawables
            AppCompatImageView mastercardIconView = this.mastercardIcon;
            Context context = mastercardIconView.getContext();
            Resources.Theme theme = mastercardIconView.getContext().getTheme();
            TypedValue value = new TypedValue();
            // With resolveRefs true, references are followed, so resourceId names the drawable the
            // theme assigns to the chosen brand attribute.
            theme.resolveAttribute(mastercardIconAttr, value, true);
            mastercardIconView.setImageDrawable(context.getDrawable(value.resourceId));
            AppCompatImageView visaIconView = this.visaIcon;
            Context visaContext = visaIconView.getContext();
            Resources.Theme visaTheme = visaIconView.getContext().getTheme();
            TypedValue visaValue = new TypedValue();
            visaTheme.resolveAttribute(visaIconAttr, visaValue, true);
            visaIconView.setImageDrawable(visaContext.getDrawable(visaValue.resourceId));
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            ViewExtKt.setVisible(this.mastercardIcon, mastercardIconVisible);
        }
        if ((0xc00L & dirtyFlags) != 0L) {
            // The model itself is handed to the quote details binding, only when the model changes
            // or on a full invalidate.
            this.quoteDetails.setDelegate(cardData);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // The adapter only calls setChecked when the state differs, so the value the listener
            // writes back does not loop.
            CompoundButtonBindingAdapter.setChecked(this.saveCardCheckbox, saveCardChecked);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            ViewExtKt.setVisible(this.visaIcon, visaIconVisible);
        }
        // The included bindings are executed on every pass, whatever the dirty mask holds.
        ViewDataBinding.executeBindingsOn(this.warning);
        ViewDataBinding.executeBindingsOn(this.quoteDetails);
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.tooltip);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or any included binding has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.warning.hasPendingBindings()) {
            return true;
        }
        if (this.quoteDetails.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.tooltip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: other bits are replaced by the full-setup bit 2048, which lies
            // in every mask executeBindings tests.
            this.mDirtyFlags = 2048;
        }
        this.warning.invalidateAll();
        this.quoteDetails.invalidateAll();
        this.footer.invalidateAll();
        this.tooltip.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 30 is accepted and its object is cast to AddCardViewModel; any other id
        // returns false.
        if (30 != variableId) {
            return false;
        }
        this.setCardData((AddCardViewModel) obj);
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each included binding lets their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.warning.setLifecycleOwner(lifecycleOwner);
        this.quoteDetails.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.tooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCardData(AddCardViewModel cardData) {
        this.cardData = cardData;
        synchronized (this) {
            // Bit 1024 lies in every model mask, so the next pass re-reads and re-registers every
            // LiveData of the new model.
            this.mDirtyFlags |= 1024;
        }
        // Reports the same id 30 that setVariable accepts.
        notifyPropertyChanged(30);
        requestRebind();
    }
}
