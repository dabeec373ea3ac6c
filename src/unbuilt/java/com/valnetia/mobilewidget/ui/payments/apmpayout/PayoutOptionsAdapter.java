package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.camera.camera2.adapter.G;
import androidx.camera.camera2.adapter.I;
import androidx.camera.camera2.pipe.compat.J1;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.N;
import androidx.lifecycle.X;
import androidx.recyclerview.widget.K;
import androidx.recyclerview.widget.t0;

import com.google.android.material.textfield.TextInputLayout;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.databinding.SelectInputBindingBase;
import com.valnetia.mobilewidget.model.response.PaymentDetails;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;
import com.valnetia.mobilewidget.ui.core.FunctionObserver;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback;

import kotlin.NoWhenBranchMatchedException;

import xyz.lorvaria.pay.R;

/**
 * Shows each payment detail as a text input or a select field, tied to the item's value and
 * validation-error streams.
 */
public final class PayoutOptionsAdapter extends K {
    /**
     * Created once and shared by every adapter instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final Context context;
    public final LocalizedStrings localizer;
    public final N lifecycleOwner;
    public final J1 onItemSelected;

    public PayoutOptionsAdapter(Context context, N n, J1 resultCallback, LocalizedStrings localizedStrings) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.lifecycleOwner = n;
        this.onItemSelected = resultCallback;
        this.localizer = localizedStrings;
    }

    @Override // androidx.recyclerview.widget.K
    public final int getItemViewType(int position) {
        // Ordinals 0 and 2 both use the text input layout, 1 the select layout; any other ordinal
        // throws, so a new type needs a branch here. Layout ids double as view types and must
        // match onCreateViewHolder.
        int ordinal = ((PaymentDetailsItem) getItem(position)).details.type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return R.layout.view_valnetia_details_select;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return R.layout.view_valnetia_input_layout;
    }

    @Override // androidx.recyclerview.widget.K
    public final void onBindViewHolder(t0 t0Var, int i) {
        BasePayoutViewHolder holder = (BasePayoutViewHolder) t0Var;
        PaymentDetailsItem item = (PaymentDetailsItem) getItem(i);
        N n = this.lifecycleOwner;
        if (holder instanceof OptionViewHolder) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            SelectInputBindingBase selectInputBindingBase = optionViewHolder.binding;
            ValnetiaInputLayout selectInput = selectInputBindingBase.selectInput;
            X inputValue = item.inputValue;
            // Removes observers this owner added on an earlier bind of the same item, so rebinding
            // doesn't stack duplicates.
            inputValue.removeObservers(n);
            I i2 = new I(selectInput, 26);
            inputValue.observe(n, new FunctionObserver(0, i2));
            selectInput.setOnTextChangedListener(new I(inputValue, 27));
            X validationError = item.validationError;
            validationError.removeObservers(n);
            ValnetiaInputLayout selectInput2 = selectInputBindingBase.selectInput;
            G g = new G(16, selectInput2, this);
            validationError.observe(n, new FunctionObserver(1, g));
            ConfirmDetailsClickListener clickListener = new ConfirmDetailsClickListener(7, this, item);
            selectInputBindingBase.clickArea.setOnClickListener(clickListener);
            String name = item.details.name;
            // The detail name serves as both title and hint.
            selectInput2.setInputTitle(name);
            selectInput2.setInputHint(name);
            return;
        }
        // Only the two holder kinds are expected; anything else throws.
        if (!(holder instanceof TextInputViewHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        ValnetiaInputLayout valnetiaInputLayout2 = ((TextInputViewHolder) holder).input;
        X inputValue2 = item.inputValue;
        inputValue2.removeObservers(n);
        I i3 = new I(valnetiaInputLayout2, 26);
        inputValue2.observe(n, new FunctionObserver(0, i3));
        valnetiaInputLayout2.setOnTextChangedListener(new I(inputValue2, 27));
        X validationError2 = item.validationError;
        validationError2.removeObservers(n);
        G g2 = new G(16, valnetiaInputLayout2, this);
        validationError2.observe(n, new FunctionObserver(1, g2));
        PaymentDetails details = item.details;
        String name2 = details.name;
        valnetiaInputLayout2.setInputTitle(name2);
        Number maxLength = details.maxLength;
        // maxLength is optional; when null the field keeps its default limit. intValue drops any
        // fraction, e.g. 12.7 becomes 12.
        if (maxLength != null) {
            valnetiaInputLayout2.setInputMaxLength(maxLength.intValue());
        }
        valnetiaInputLayout2.setInputTitle(name2);
        valnetiaInputLayout2.setInputHint(name2);
    }

    @Override // androidx.recyclerview.widget.K
    public final t0 onCreateViewHolder(ViewGroup parent, int i) {
        if (i == R.layout.view_valnetia_input_layout) {
            // Text inputs are built in code, not inflated: full width (-1), wrap height (-2),
            // plain text input type (1).
            ValnetiaInputLayout valnetiaInputLayout = new ValnetiaInputLayout(this.context, null, 6);
            valnetiaInputLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            valnetiaInputLayout.setInputType(1);
            return new TextInputViewHolder(valnetiaInputLayout);
        }
        // Any view type other than the two layout ids fails fast with the offending value in the
        // message.
        if (i != R.layout.view_valnetia_details_select) {
            throw new IllegalArgumentException(androidx.activity.result.g.o(i, "Unexpected view type: "));
        }
        SelectInputBindingBase selectInputBindingBase = (SelectInputBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), i, parent, false);
        ValnetiaInputLayout valnetiaInputLayout2 = selectInputBindingBase.selectInput;
        // The end icon shows a dropdown arrow and gets no click handler of its own.
        valnetiaInputLayout2.inputLayout.setEndIconVisible(true);
        TextInputLayout textInputLayout = valnetiaInputLayout2.inputLayout;
        textInputLayout.setEndIconDrawable(R.drawable.ic_valnetia_dropdown);
        textInputLayout.setEndIconOnClickListener(null);
        return new OptionViewHolder(selectInputBindingBase);
    }
}
