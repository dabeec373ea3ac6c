/*
 * Base for a small section binding with a title, a progress bar and a description, used as the
 * included item type by FiveSectionBaseBinding. It stores a text, a visible flag and a string
 * resource id. How these reach the views is left to subclasses through the abstract setters.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleProgressBaseBinding extends ViewDataBinding {
    @NonNull public final MaterialTextView titleView;
    @NonNull public final ProgressBar progress;
    @NonNull public final MaterialTextView descriptionView;

    public String text;
    /**
     * Primitive, so unlike text it cannot be null; it is false until set.
     */
    public boolean visible;
    public int textRes;
    public TitleProgressBaseBinding(DataBindingComponent bindingComponent, View root
        , MaterialTextView textProgressTitle , ProgressBar prProgress , MaterialTextView textProgressDescription
        ) {
            // No observable local field slots, so the inputs arrive only through the setters.
            super((Object) bindingComponent, root, 0);
        this.titleView = textProgressTitle;
        this.progress = prProgress;
        this.descriptionView = textProgressDescription;
    }
    public abstract void setText(@Nullable String text);

    public abstract void setVisible(boolean visible);

    public abstract void setTextRes(int textRes);
}
