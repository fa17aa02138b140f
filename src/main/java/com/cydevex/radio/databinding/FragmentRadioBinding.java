package com.cydevex.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.radio.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * View references for the fragment_radio layout. The portrait and landscape variants hold the
 * same two views, so both fields are non-null whichever variant was inflated.
 */
public abstract class FragmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView playerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.recyclerView = recyclerView;
  }

  /**
   * The resource system picks the variant; the root's tag then selects FragmentRadioBindingImpl
   * or FragmentRadioBindingLandImpl.
   */
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRadioBinding>inflateInternal(inflater, R.layout.fragment_radio, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_radio layout, of either variant.
   */
  public static FragmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRadioBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentRadioBinding)bind(bindingComponent, view, R.layout.fragment_radio);
  }
}
