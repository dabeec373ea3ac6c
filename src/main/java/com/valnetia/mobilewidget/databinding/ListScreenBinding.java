/*
 * Base binding for a list screen that holds the container, title, description, list, empty-title
 * and frame views. Its inflate helper builds one fixed layout through the data-binding inflater
 * with the default component, so the object returned is whichever binding class belongs to that
 * layout.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.ViewGroup;
import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final LinearLayoutCompat listContainer;

    public final MaterialTextView titleView;

    public final MaterialTextView descriptionView;

    public final RecyclerView recyclerView;

    public final MaterialTextView emptyTitleView;

    public final FrameLayout frameContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListScreenBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayoutCompat listContainer
        , MaterialTextView titleView
        , MaterialTextView descriptionView
        , RecyclerView recyclerView
        , MaterialTextView emptyTitleView
        , FrameLayout frameContainer
    ) {
        // 0 observed fields are reserved, so onFieldChange is never reached from this level.
        super((Object) _bindingComponent, _root, 0);
        this.listContainer = listContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.recyclerView = recyclerView;
        this.emptyTitleView = emptyTitleView;
        this.frameContainer = frameContainer;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, and the fixed layout id
     * here determines which subclass is returned.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListScreenBinding>inflateInternal(inflater, R.layout.fragment_valnetia_payment_methods, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
