/*
 * Abstract binding for fragment_valnetia_trustly_bank_sessions that holds the title, recycler,
 * footer and container views plus a TrustlyPaymentViewModel field. Subclasses supply setViewModel,
 * and inflate builds the binding using the default component and no parent.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.trustly.TrustlyPaymentViewModel;

import xyz.lorvaria.pay.R;

public abstract class TrustlyBinding extends ViewDataBinding
{
    public static final int emptyIndex = 0;
    public final FrameLayout container;
    public final MaterialTextView footer;
    public final RecyclerView recycler;
    public final MaterialTextView title;
    public TrustlyPaymentViewModel mViewModel;
    
    public TrustlyBinding(final DataBindingComponent dataBindingComponent, final View view, final MaterialTextView title, final RecyclerView recycler, final MaterialTextView footer, final FrameLayout container) {
        // The third argument, 1, reserves one registration slot for an observed field in the base
        // class.
        super((Object) dataBindingComponent, view, 1);
        this.title = title;
        this.recycler = recycler;
        this.footer = footer;
        this.container = container;
    }
    
    public abstract void setViewModel(final TrustlyPaymentViewModel p0);

    /**
     * With a null parent and attachToParent false, the caller must add the returned root view
     * itself; the binding is created through the default component.
     */
    public static TrustlyBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_valnetia_trustly_bank_sessions, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
