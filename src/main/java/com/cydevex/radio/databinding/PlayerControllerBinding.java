/*
 * Declares the typed view references for the player_controller layout and the static entry points
 * that create them. The inflate overloads inflate R.layout.player_controller through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that has already been
 * inflated. In both cases data binding hands back the concrete subclass, which fills these final
 * fields once in the constructor. The layout declares no variables, so the binding serves only as
 * a holder of view references. Callers read the fields directly after inflate or bind returns.
 */
package com.cydevex.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnPrevious;

  @NonNull
  public final MaterialCardView cardImgRadio;

  @NonNull
  public final ConstraintLayout controllerParent;

  @NonNull
  public final MaterialButton exoPause;

  @NonNull
  public final MaterialButton exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final FrameLayout layoutPlayPause;

  @NonNull
  public final AppCompatTextView txtMetadata;

  @NonNull
  public final AppCompatTextView txtRadioName;

  /**
   * Receives each view already cast by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable fields the base class must track, and the
   * subclass passes 0.
   */
  protected PlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, MaterialButton btnPrevious, MaterialCardView cardImgRadio,
      ConstraintLayout controllerParent, MaterialButton exoPause, MaterialButton exoPlay,
      DefaultTimeBar exoProgress, AppCompatImageView imgLogo, ImageView imgRadio,
      FrameLayout layoutPlayPause, AppCompatTextView txtMetadata, AppCompatTextView txtRadioName) {
    // The base constructor must run before the fields are assigned, because it records the root
    // view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.cardImgRadio = cardImgRadio;
    this.controllerParent = controllerParent;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
    this.imgLogo = imgLogo;
    this.imgRadio = imgRadio;
    this.layoutPlayPause = layoutPlayPause;
    this.txtMetadata = txtMetadata;
    this.txtRadioName = txtRadioName;
  }

  /**
   * Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent can
   * use this overload.
   */
  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates player_controller under root and returns the binding that data binding creates for
    // that layout. When attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<PlayerControllerBinding>inflateInternal(inflater, R.layout.player_controller, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view stays detached, and its XML layout
    // params are not resolved against any parent.
    return ViewDataBinding.<PlayerControllerBinding>inflateInternal(inflater, R.layout.player_controller, null, false, bindingComponent);
  }

  /**
   * Works on a view that is already inflated. The view must be the root of a player_controller
   * layout.
   */
  public static PlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControllerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind looks up the binding class by layout id and returns it untyped, hence the
    // cast.
    return (PlayerControllerBinding)bind(bindingComponent, view, R.layout.player_controller);
  }
}
