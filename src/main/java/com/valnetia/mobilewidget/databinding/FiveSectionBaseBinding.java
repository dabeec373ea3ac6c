/*
 * Base for a binding that shows five included title-progress sections and is tied to a BankDetails
 * response. It keeps each section's own binding so their text, visibility and text resource can be
 * set separately. Storing and applying the response is left to subclasses through setResponse.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.model.response.BankDetails;

public abstract class FiveSectionBaseBinding extends ViewDataBinding {
    /**
     * Each item is a nested TitleProgressBaseBinding for one included section rather than a plain
     * view.
     */
    @NonNull public final TitleProgressBaseBinding firstItem;
    @NonNull public final TitleProgressBaseBinding secondItem;
    @NonNull public final TitleProgressBaseBinding thirdItem;
    @NonNull public final TitleProgressBaseBinding fourthItem;
    @NonNull public final TitleProgressBaseBinding fifthItem;

    public BankDetails response;

    public FiveSectionBaseBinding(DataBindingComponent bindingComponent, View root
        , TitleProgressBaseBinding incFirstItem , TitleProgressBaseBinding incSecondItem , TitleProgressBaseBinding incThirdItem
        , TitleProgressBaseBinding incFourthItem , TitleProgressBaseBinding incFifthItem
        ) {
        // The 5 reserves five observable local field slots in the base binding.
        super((Object) bindingComponent, root, 5);

        this.firstItem = incFirstItem;
        this.secondItem = incSecondItem;
        this.thirdItem = incThirdItem;
        this.fourthItem = incFourthItem;
        this.fifthItem = incFifthItem;
    }

    public abstract void setResponse(@Nullable BankDetails response);
}
