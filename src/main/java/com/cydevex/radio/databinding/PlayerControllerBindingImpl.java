/*
 * Concrete binding for player_controller, turning the inflated hierarchy into the fields of
 * PlayerControllerBinding. mapBindings walks the views and fills a 12-slot array: slot 0 is the
 * tagged root, and slots 1 to 11 come from the id table built in the static block. The private
 * constructor casts each slot into the parent constructor, then clears the root's layout tag and
 * stores this binding on the root. The layout has no variables, so the dirty-flag cycle only
 * tracks whether the first, empty bind pass has run.
 */
package com.cydevex.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.R;

public class PlayerControllerBindingImpl extends PlayerControllerBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The number after each id is its slot in the bindings array and must match the index read
        // in the private constructor, for example btn_next is slot 10, which becomes btnNext.
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.card_img_radio, 2);
        sViewsWithIds.put(R.id.img_radio, 3);
        sViewsWithIds.put(R.id.txt_radio_name, 4);
        sViewsWithIds.put(R.id.txt_metadata, 5);
        sViewsWithIds.put(R.id.exo_progress, 6);
        sViewsWithIds.put(R.id.layout_play_pause, 7);
        sViewsWithIds.put(R.id.exo_play, 8);
        sViewsWithIds.put(R.id.exo_pause, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.btn_previous, 11);
    }

    public PlayerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 12: slot 0 holds the root, which mapBindings finds by its tag, and 11
        // id-mapped views fill the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlayerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root is the only view found by tag, so it is the only one whose tag needs clearing.
        // setRootTag then puts this binding on it so that later lookups on the view find it.
        this.controllerParent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here because the only pending state is "not yet bound".
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the pass does, and afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
