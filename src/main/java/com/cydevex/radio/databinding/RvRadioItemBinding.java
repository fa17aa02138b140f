/*
 * Defines the binding type for one radio list row, exposing the row's logo image and name text
 * plus two bindable variables, a RadioViewModel and a Radio. The abstract setters are implemented
 * by the concrete bindings, which store the value, mark it dirty and schedule a rebind. The
 * getters simply return the stored fields. The static inflate and bind overloads create or attach
 * a binding for R.layout.rv_radio_item.
 */
package com.cydevex.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.R;
import com.cydevex.radio.screens.radio.RadioViewModel;
import com.cydevex.shared.data.model.Radio;

public abstract class RvRadioItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView txtName;

  /**
   * Written only through setViewModel in the subclass. Assigning the field directly would skip the
   * dirty flag, so the views would not refresh.
   */
  @Bindable
  protected RadioViewModel mViewModel;

  @Bindable
  protected Radio mData;

  protected RvRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgLogo, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtName = txtName;
  }

  /**
   * Implementations assign mViewModel, flag it dirty, notify listeners and request a rebind. Null
   * is accepted, and the row is then drawn with its normal colours.
   */
  public abstract void setViewModel(@Nullable RadioViewModel viewModel);

  @Nullable
  public RadioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations assign mData and request a rebind of the name, icon and colours. A null value
   * leaves those inputs unset.
   */
  public abstract void setData(@Nullable Radio data);

  @Nullable
  public Radio getData() {
    return mData;
  }

  @NonNull
  public static RvRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates rv_radio_item and returns the binding created for it. When attachToRoot is true the
    // row is added to root.
    return ViewDataBinding.<RvRadioItemBinding>inflateInternal(inflater, R.layout.rv_radio_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RvRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The row is inflated with no parent and not attached.
    return ViewDataBinding.<RvRadioItemBinding>inflateInternal(inflater, R.layout.rv_radio_item, null, false, bindingComponent);
  }

  public static RvRadioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvRadioItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated rv_radio_item layout for the lookup by layout id to
    // succeed.
    return (RvRadioItemBinding)bind(bindingComponent, view, R.layout.rv_radio_item);
  }
}
