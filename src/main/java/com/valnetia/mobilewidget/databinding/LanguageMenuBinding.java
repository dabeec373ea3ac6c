/*
 * Abstract binding for a language selector layout that holds the close button, divider, language
 * list and title views plus a view model field. Subclasses supply setViewModel, and inflate builds
 * the binding from activity_valnetia_language_selector using the default binding component and no
 * parent.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.menu.language.LanguageViewModel;

public abstract class LanguageMenuBinding extends ViewDataBinding
{
    public static final int emptyIndex = 0;
    public final AppCompatImageButton closeButton;
    public final View divider;
    public final RecyclerView languageList;
    public final MaterialTextView title;
    public LanguageViewModel viewModel;
    
    public LanguageMenuBinding(final DataBindingComponent dataBindingComponent, final View view, final RecyclerView languageList, final View divider, final AppCompatImageButton closeButton, final MaterialTextView title) {
        // The third argument, 1, is the number of observed local fields for which the base class
        // reserves registration slots.
        super((Object) dataBindingComponent, view, 1);
        this.languageList = languageList;
        this.divider = divider;
        this.closeButton = closeButton;
        this.title = title;
    }
    
    public abstract void setViewModel(final LanguageViewModel p0);

    /**
     * Passing a null parent with attachToParent false leaves it to the caller to place the
     * returned root view; the generic call returns the binding that the layout maps to, typed as
     * LanguageMenuBinding.
     */
    public static LanguageMenuBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LanguageMenuBinding>inflateInternal(inflater, R.layout.activity_valnetia_language_selector, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
