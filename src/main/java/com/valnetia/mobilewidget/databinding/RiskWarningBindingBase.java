/*
 * Data-binding base for the risk warning sheet, with no variables. The subclass passes twenty-one
 * views in the constructor's order, and callers set their text directly.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the GB risk warning sheet (fragment_valnetia_gb_warning_dialog): the title, the
 * potential-losses line, the key risks and six headlines with their paragraphs. It has no variables.
 */
public abstract class RiskWarningBindingBase extends ViewDataBinding {
    public final MaterialTextView furtherInformationView;
    public final MaterialTextView headline1;
    public final MaterialTextView headline2;
    public final MaterialTextView headline3;
    public final MaterialTextView headline4;
    public final MaterialTextView headline5;
    /**
     * Some fields carry a View suffix, e.g. headline6View beside headline5; the suffix marks no
     * difference, since every one is a MaterialTextView.
     */
    public final MaterialTextView headline6View;
    public final MaterialTextView keyRisksView;
    public final MaterialTextView paragraph1;
    public final MaterialTextView paragraph10View;
    public final MaterialTextView paragraph2;
    public final MaterialTextView paragraph3View;
    public final MaterialTextView paragraph4View;
    public final MaterialTextView paragraph5;
    public final MaterialTextView paragraph6;
    public final MaterialTextView paragraph7;
    public final MaterialTextView paragraph8;
    public final MaterialTextView paragraph9;
    /**
     * Holds the view passed as potentialLosses.
     */
    public final MaterialTextView subtitle;
    /**
     * scrollContainer takes scrollView and title takes warningTitle.
     */
    public final NestedScrollView scrollContainer;
    public final MaterialTextView title;

    /**
     * Parameters follow alphabetical id order, so paragraph10 comes right after paragraph1. Views
     * passed in numeric order would put paragraph2 into paragraph10View and shift every later
     * paragraph by one field.
     */
    public RiskWarningBindingBase(DataBindingComponent bindingComponent, View root,
            MaterialTextView furtherInformation, MaterialTextView headline1, MaterialTextView headline2,
            MaterialTextView headline3, MaterialTextView headline4, MaterialTextView headline5,
            MaterialTextView headline6, MaterialTextView keyRisks, MaterialTextView paragraph1,
            MaterialTextView paragraph10, MaterialTextView paragraph2, MaterialTextView paragraph3,
            MaterialTextView paragraph4, MaterialTextView paragraph5, MaterialTextView paragraph6,
            MaterialTextView paragraph7, MaterialTextView paragraph8, MaterialTextView paragraph9,
            MaterialTextView potentialLosses, NestedScrollView scrollView, MaterialTextView warningTitle) {
        // Zero observable slots: no field is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.furtherInformationView = furtherInformation;
        this.headline1 = headline1;
        this.headline2 = headline2;
        this.headline3 = headline3;
        this.headline4 = headline4;
        this.headline5 = headline5;
        this.headline6View = headline6;
        this.keyRisksView = keyRisks;
        this.paragraph1 = paragraph1;
        this.paragraph10View = paragraph10;
        this.paragraph2 = paragraph2;
        this.paragraph3View = paragraph3;
        this.paragraph4View = paragraph4;
        this.paragraph5 = paragraph5;
        this.paragraph6 = paragraph6;
        this.paragraph7 = paragraph7;
        this.paragraph8 = paragraph8;
        this.paragraph9 = paragraph9;
        this.subtitle = potentialLosses;
        this.scrollContainer = scrollView;
        this.title = warningTitle;
    }
}
