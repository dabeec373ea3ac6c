/*
 * Binds the multiselect picker dialog layout. inflate creates the view tree and hands it to bind,
 * which checks each required child in turn and packs them into an immutable holder. The
 * bottom-sheet root is stored as both rootView and bottomSheet. If a child is missing, binding
 * stops with an exception naming that child's resource.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBottomSheetView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class PickerMultiselectDialogBinding implements ViewBinding {
    public final SNSBottomSheetView bottomSheet;
    public final SNSPrimaryButton confirmButton;
    public final SNSTextInputLayout editorLayout;
    public final RecyclerView list;
    public final SNSBottomSheetView rootView;
    public final SNSToolbarView toolbar;

    public PickerMultiselectDialogBinding(SNSBottomSheetView sNSBottomSheetView, SNSBottomSheetView sNSBottomSheetView2, SNSPrimaryButton sNSPrimaryButton, SNSTextInputLayout sNSTextInputLayout, RecyclerView recyclerView, SNSToolbarView sNSToolbarView) {
        this.rootView = sNSBottomSheetView;
        this.bottomSheet = sNSBottomSheetView2;
        this.confirmButton = sNSPrimaryButton;
        this.editorLayout = sNSTextInputLayout;
        this.list = recyclerView;
        this.toolbar = sNSToolbarView;
    }

    @Override
    public SNSBottomSheetView getRoot() {
        return this.rootView;
    }

    public static PickerMultiselectDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. The explicit addView below does the attaching, so viewGroup must be non-null
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.sns_picker_multiselect_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PickerMultiselectDialogBinding bind(View view) {
        SNSBottomSheetView sNSBottomSheetView = (SNSBottomSheetView) view;
        // id is reassigned before each lookup, so on failure it still holds the id of the first
        // lookup that returned null. For example, if sns_list yields null, the message ends with
        // that resource's full name and the toolbar is never looked up.
        int id = R.id.sns_confirm;
        SNSPrimaryButton sNSPrimaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, id);
        if (sNSPrimaryButton != null) {
            id = R.id.sns_editor_layout;
            SNSTextInputLayout sNSTextInputLayout = (SNSTextInputLayout) kotlin.math.a.z(view, id);
            if (sNSTextInputLayout != null) {
                id = R.id.sns_list;
                RecyclerView recyclerView = (RecyclerView) kotlin.math.a.z(view, id);
                if (recyclerView != null) {
                    id = R.id.sns_toolbar;
                    SNSToolbarView sNSToolbarView = (SNSToolbarView) kotlin.math.a.z(view, id);
                    if (sNSToolbarView != null) {
                        return new PickerMultiselectDialogBinding(sNSBottomSheetView, sNSBottomSheetView, sNSPrimaryButton, sNSTextInputLayout, recyclerView, sNSToolbarView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
