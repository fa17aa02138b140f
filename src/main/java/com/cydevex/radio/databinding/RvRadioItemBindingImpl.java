/*
 * Binds a Radio and a RadioViewModel into a list row: the name text, the logo image, and the card
 * and text colours for the selected or normal state. Each setter ORs in its own dirty bit and
 * requests a rebind, and invalidateAll sets a third bit covering everything. executeBindings then
 * snapshots and clears the bits and recomputes only what they touch. The name and icon depend only
 * on the data. The colours depend on both inputs, because selection is read as
 * viewModel.isRadioSelected(data id).
 */
package com.cydevex.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.BR;
import com.cydevex.radio.R;

public class RvRadioItemBindingImpl extends RvRadioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings finds all three by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RvRadioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root card, slot 1 the logo and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvRadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, then stores this
        // binding on the root.
        this.imgLogo.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit makes every check in executeBindings pass, because it falls inside
                // both the 0x7 mask and the 0x6 mask.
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
        // Any id other than BR.viewModel and BR.data returns false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a RadioViewModel.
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
        // The field is assigned before the bit is set, so any pass that sees the bit also reads
        // the new value. Calling this twice before a frame still yields one pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.cydevex.shared.data.model.Radio Data) {
        // Bit 0x2 drives both the text and image update and the colour update, because the colours
        // depend on the data's id.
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
            // The bits are read and cleared under the same lock. A setter that runs after this
            // point sets fresh bits and schedules another pass rather than being lost.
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

        // Example: after setData alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so selection
        // and colours are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // With null data the id stays 0L, and that 0 is what gets passed to
                // isRadioSelected.
                if (data != null) {
                    // read data.getId()
                    dataId = data.getId();
                }
                // With no view model the row counts as unselected and gets the normal colours.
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
                // Resolves the colour resource against the view's context each time, so it follows
                // the current configuration.
                viewModelIsRadioSelectedDataIdTxtNameAndroidColorTextSelectedTxtNameAndroidColorTextNormal = getColorFromResource(txtName, viewModelIsRadioSelectedDataId ? R.color.textSelected : R.color.textNormal);
                viewModelIsRadioSelectedDataIdViewBackgroundSelectedViewBackgroundNormal = getColorFromResource(mboundView0, viewModelIsRadioSelectedDataId ? R.color.backgroundSelected : R.color.backgroundNormal);
        }
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x6 is zero, so the name
        // and icon are not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.getStream_icon()
                    dataStreamIcon = data.getStream_icon();
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when data is null, and the same call sets the name to null.
            com.cydevex.radio.helper.BindingAdaptersKt.loadImage(this.imgLogo, dataStreamIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, dataName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The card background and text colour are written together, so they always reflect the
            // same selection result.
            this.mboundView0.setCardBackgroundColor(viewModelIsRadioSelectedDataIdViewBackgroundSelectedViewBackgroundNormal);
            this.txtName.setTextColor(viewModelIsRadioSelectedDataIdTxtNameAndroidColorTextSelectedTxtNameAndroidColorTextNormal);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 data, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
