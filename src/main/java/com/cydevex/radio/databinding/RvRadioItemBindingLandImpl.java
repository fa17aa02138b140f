/*
 * Implements RvRadioItemBinding with code that matches RvRadioItemBindingImpl step for step. The
 * class maps the same three-view row, keeps the same three dirty bits and binds the same name,
 * icon and selection colours. A setter stores its value, ORs in its bit and requests a rebind.
 * executeBindings then takes the bits and updates only the views those bits affect. Any change to
 * the row's binding logic has to be made in both classes to keep them matching.
 */
package com.cydevex.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.BR;
import com.cydevex.radio.R;

public class RvRadioItemBindingLandImpl extends RvRadioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means the views are located only through their binding tags, never by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RvRadioItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card at 0, the logo at 1 and the name at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvRadioItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping. setRootTag then attaches this binding to the root card
        // so it can be retrieved from the view.
        this.imgLogo.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with the single invalidate bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit lies inside both the 0x7 and 0x6 masks, so a full pass rebinds every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails with ClassCastException at this cast.
            setViewModel((com.cydevex.radio.screens.radio.RadioViewModel) variable);
        }
        else if (BR.data == variableId) {
            setData((com.cydevex.shared.data.model.Radio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydevex.radio.screens.radio.RadioViewModel ViewModel) {
        // Setting the field before the flag means a pass triggered by this bit reads the new view
        // model. Repeated calls merge into one pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.cydevex.shared.data.model.Radio Data) {
        // The data bit also triggers the colour recomputation, because selection is looked up by
        // this item's id.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydevex.radio.screens.radio.RadioViewModel viewModel = mViewModel;
        java.lang.String dataStreamIcon = null;
        com.cydevex.shared.data.model.Radio data = mData;
        boolean viewModelIsRadioSelectedDataId = false;
        java.lang.String dataName = null;
        int viewModelIsRadioSelectedDataIdViewBackgroundSelectedViewBackgroundNormal = 0;
        int viewModelIsRadioSelectedDataIdTxtNameAndroidColorTextSelectedTxtNameAndroidColorTextNormal = 0;
        long dataId = 0L;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x7 is nonzero, so selection
        // and both colours are computed.
        if ((dirtyFlags & 0x7L) != 0) {

                // If data is null, dataId keeps 0L and isRadioSelected is still asked about id 0
                // when a view model exists.
                if (data != null) {
                    // read data.getId()
                    dataId = data.getId();
                }
                // A null view model leaves the flag false, which selects the normal text and
                // background colours.
                if (viewModel != null) {
                    // read viewModel.isRadioSelected(data.getId())
                    viewModelIsRadioSelectedDataId = viewModel.isRadioSelected(dataId);
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsRadioSelectedDataId) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // Both colours come from the same boolean, so the text and card always match.
                viewModelIsRadioSelectedDataIdTxtNameAndroidColorTextSelectedTxtNameAndroidColorTextNormal = getColorFromResource(txtName, viewModelIsRadioSelectedDataId ? R.color.textSelected : R.color.textNormal);
                viewModelIsRadioSelectedDataIdViewBackgroundSelectedViewBackgroundNormal = getColorFromResource(mboundView0, viewModelIsRadioSelectedDataId ? R.color.backgroundSelected : R.color.backgroundNormal);
        }
        // Example: with only 0x1 set the mask test fails, so the icon is not reloaded when only
        // the view model changes.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.getStream_icon()
                    dataStreamIcon = data.getStream_icon();
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With null data both the icon URL and the name are null here.
            com.cydevex.radio.helper.BindingAdaptersKt.loadImage(this.imgLogo, dataStreamIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, dataName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits. The colours are applied together after the text, so
            // they always come from the same selection result.
            this.mboundView0.setCardBackgroundColor(viewModelIsRadioSelectedDataIdViewBackgroundSelectedViewBackgroundNormal);
            this.txtName.setTextColor(viewModelIsRadioSelectedDataIdTxtNameAndroidColorTextSelectedTxtNameAndroidColorTextNormal);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 data, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
