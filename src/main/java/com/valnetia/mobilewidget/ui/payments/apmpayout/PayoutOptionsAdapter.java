/*
 * Shows the list of payout detail fields, choosing per item either a free-text field or a select
 * field whose clicks go to a separate listener. Each item owns a MutableLiveData input value and a
 * LiveData validation error. Binding links them both ways: observers push values and errors into
 * the view, and the view's text listener writes typed text back into the item. The observers
 * attached for a holder are kept in boundObservers and detached on that holder's next bind, so a
 * recycled row stops reacting to the item it showed before. All observers use the adapter's
 * lifecycle owner, so they also stop when that owner is destroyed.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.databinding.SelectInputBindingBase;
import com.valnetia.mobilewidget.model.response.PaymentDetails;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

import xyz.lorvaria.pay.R;

public final class PayoutOptionsAdapter extends ListAdapter<PaymentDetailsItem, RecyclerView.ViewHolder> {
    /**
     * One static diff callback is handed to the ListAdapter, which uses it to work out row changes
     * whenever a new list is submitted.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(6);
    public final Context context;
    public final LocalizedStrings localizer;
    public final LifecycleOwner lifecycleOwner;
    public final Function1<PaymentDetailsItem, Unit> onItemSelected;
    /**
     * Maps a holder to a task that detaches the two observers last bound for it. Each bind runs
     * and removes the old task first, then stores a new one.
     */
    private final Map<RecyclerView.ViewHolder, Runnable> boundObservers = new HashMap<>();

    public PayoutOptionsAdapter(Context context, LifecycleOwner n, Function1<PaymentDetailsItem, Unit> resultCallback, LocalizedStrings localizedStrings) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.context = context;
        this.lifecycleOwner = n;
        this.onItemSelected = resultCallback;
        this.localizer = localizedStrings;
    }

    @Override
    public final int getItemViewType(int position) {
        // The returned view type is a layout resource id, which onCreateViewHolder matches on.
        // Ordinal 1 gives the select layout, ordinals 0 and 2 share the text input layout, and any
        // other ordinal throws.
        int ordinal = ((PaymentDetailsItem) getItem(position)).getDetails().getType().ordinal();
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

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder t0Var, int i) {
        BasePayoutViewHolder holder = (BasePayoutViewHolder) t0Var;
        // Detaching this holder's earlier observers first keeps the previous item's value and
        // error from reaching a row that now shows a different item.
        Runnable previous = this.boundObservers.remove(holder);
        if (previous != null) {
            previous.run();
        }
        PaymentDetailsItem item = (PaymentDetailsItem) getItem(i);
        LifecycleOwner n = this.lifecycleOwner;
        if (holder instanceof Option) {
            Option optionViewHolder = (Option) holder;
            SelectInputBindingBase selectInputBindingBase = optionViewHolder.getBinding();
            ValnetiaInputLayout selectInput = selectInputBindingBase.selectInput;
            MutableLiveData<String> inputValue = item.getInputValue();
            // removeObservers(n) drops every observer this lifecycle owner has on the item's
            // value. That includes one left by another holder that showed this item earlier.
            inputValue.removeObservers(n);
            Observer<String> valueObserver = value -> showValue(selectInput, value);
            inputValue.observe(n, valueObserver);
            // Each text change writes the text into the item's value. The value observer then sees
            // text equal to what is shown and skips setting it again.
            selectInput.setOnTextChangedListener(text -> updateValue(inputValue, text));
            LiveData<?> validationError = item.getValidationError();
            validationError.removeObservers(n);
            ValnetiaInputLayout selectInput2 = selectInputBindingBase.selectInput;
            Observer<Object> errorObserver = error -> showError(selectInput2, error);
            validationError.observe(n, errorObserver);
            // The cleanup task captures the exact observer instances, so the next bind removes
            // only these two.
            this.boundObservers.put(holder, () -> {
                inputValue.removeObserver(valueObserver);
                validationError.removeObserver(errorObserver);
            });
            // The click listener goes on the binding's clickInterceptor view rather than on the
            // input, and it receives this adapter and the bound item.
            ConfirmDetailsClickListener clickListener = new ConfirmDetailsClickListener(7, this, item);
            selectInputBindingBase.clickInterceptor.setOnClickListener(clickListener);
            String name = item.getDetails().getName();
            selectInput2.setInputTitle(name);
            selectInput2.setInputHint(name);
            return;
        }
        // onCreateViewHolder creates only Option and TextInput holders, so any other holder type
        // throws here.
        if (!(holder instanceof TextInput)) {
            throw new NoWhenBranchMatchedException();
        }
        ValnetiaInputLayout valnetiaInputLayout2 = ((TextInput) holder).getView();
        MutableLiveData<String> inputValue2 = item.getInputValue();
        inputValue2.removeObservers(n);
        Observer<String> valueObserver2 = value -> showValue(valnetiaInputLayout2, value);
        inputValue2.observe(n, valueObserver2);
        valnetiaInputLayout2.setOnTextChangedListener(text -> updateValue(inputValue2, text));
        LiveData<?> validationError2 = item.getValidationError();
        validationError2.removeObservers(n);
        Observer<Object> errorObserver2 = error -> showError(valnetiaInputLayout2, error);
        validationError2.observe(n, errorObserver2);
        this.boundObservers.put(holder, () -> {
            inputValue2.removeObserver(valueObserver2);
            validationError2.removeObserver(errorObserver2);
        });
        PaymentDetails details = item.getDetails();
        String name2 = details.getName();
        valnetiaInputLayout2.setInputTitle(name2);
        // maxLength is optional; when it is null, the field's length limit is left as it was.
        Number maxLength = details.getMaxLength();
        if (maxLength != null) {
            valnetiaInputLayout2.setInputMaxLength(maxLength.intValue());
        }
        valnetiaInputLayout2.setInputTitle(name2);
        valnetiaInputLayout2.setInputHint(name2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type is a layout id, but the text branch builds its view in code. -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height, and input type 1 is TYPE_CLASS_TEXT.
        if (i == R.layout.view_valnetia_input_layout) {
            ValnetiaInputLayout valnetiaInputLayout = new ValnetiaInputLayout(this.context);
            valnetiaInputLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            valnetiaInputLayout.setInputType(1);
            return new TextInput(valnetiaInputLayout);
        }
        // Only the two ids returned by getItemViewType are accepted; anything else throws.
        if (i != R.layout.view_valnetia_details_select) {
            throw new IllegalArgumentException("Unexpected view type: " + i);
        }
        SelectInputBindingBase selectInputBindingBase = (SelectInputBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), i, parent, false);
        ValnetiaInputLayout valnetiaInputLayout2 = selectInputBindingBase.selectInput;
        // The dropdown end icon is made visible but is given no click listener of its own.
        valnetiaInputLayout2.getInputLayout().setEndIconVisible(true);
        TextInputLayout textInputLayout = valnetiaInputLayout2.getInputLayout();
        textInputLayout.setEndIconDrawable(R.drawable.ic_valnetia_dropdown);
        textInputLayout.setEndIconOnClickListener(null);
        return new Option(selectInputBindingBase);
    }

    /** A value set from elsewhere (the option picker) is shown; the field's own typing is not set back into it. */
    private static void showValue(ValnetiaInputLayout input, String value) {
        // Comparing first breaks the loop between the text listener and this observer. Text the
        // user typed comes back equal to the field and is skipped. A null value makes equals
        // false, so setInputText receives null.
        if (!input.getInput().toString().equals(value)) {
            input.setInputText(value);
        }
    }

    /**
     * Uses setValue rather than postValue, so it must run on the main thread. It returns Unit so
     * it can serve as a Kotlin function for the text listener.
     */
    private static Unit updateValue(MutableLiveData<String> inputValue, CharSequence text) {
        inputValue.setValue(text.toString());
        return Unit.INSTANCE;
    }

    /** The error is a text key; none hides the message. */
    private void showError(ValnetiaInputLayout input, Object error) {
        // The flag passed second is true exactly when an error is present. A non-String error
        // object would fail the cast.
        input.setErrorText(error == null ? null : this.localizer.translate((String) error), error != null);
    }
}
