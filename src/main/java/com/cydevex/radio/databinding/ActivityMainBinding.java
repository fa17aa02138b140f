/*
 * Holds typed references to the activity_main views; every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_main, and the shorter
 * forms pass DataBindingUtil's default component.
 */
package com.cydevex.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cydevex.radio.R;
import com.google.android.material.button.MaterialButton;

/**
 * View references for the activity_main layout: the song order button and the container that
 * holds the radio fragment. There are no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSongOrder;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityMainBindingImpl passes 0 because the layout has no variables.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSongOrder, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSongOrder = btnSongOrder;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned object is the subclass built for R.layout.activity_main, here
    // ActivityMainBindingImpl; root and attachToRoot have their LayoutInflater meaning.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself,
    // for example through setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // If the base bind returns a binding for another layout, this cast throws ClassCastException.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
