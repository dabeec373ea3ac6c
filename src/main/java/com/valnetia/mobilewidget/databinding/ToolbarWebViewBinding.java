/*
 * Types the views of a screen with a toolbar container, a back button and a title above a WebView.
 * The static inflate builds R.layout.activity_valnetia_terms with the default binding component
 * and returns the result as this type.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarWebViewBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ConstraintLayout toolbar;
    public final AppCompatImageButton toolbarBack;
    public final MaterialTextView toolbarTitle;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ToolbarWebViewBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout toolbar, AppCompatImageButton toolbarBack, MaterialTextView toolbarTitle, WebView webView) {
        // 0 observable slots are reserved, so any binding work is left to the subclass.
        super((Object) _bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    public static ToolbarWebViewBinding inflate(LayoutInflater inflater) {
        // The null parent with false for attaching means the returned root has no parent and the
        // caller must add it. Layout params that a parent would supply are not resolved during
        // inflation.
        return ViewDataBinding.<ToolbarWebViewBinding>inflateInternal(inflater, R.layout.activity_valnetia_terms, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
