package com.cydevex.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.radio.R;
import com.cydevex.radio.screens.song_order.SongOrderViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the activity_song_order_popup layout: three text fields bound two-way to the
 * SongOrderViewModel, the order button and the progress bar shown while an order is sent.
 */
public abstract class ActivitySongOrderPopupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOrderSong;

  @NonNull
  public final TextInputEditText editArtist;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final TextInputEditText editTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read by the subclass during executeBindings and by its text and click listeners. Assign it
   * only through setViewModel, so the dirty bit is set and a rebind is requested.
   */
  @Bindable
  protected SongOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields of the view model that the subclass
   * watches.
   */
  protected ActivitySongOrderPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOrderSong, TextInputEditText editArtist,
      TextInputEditText editMessage, TextInputEditText editTitle, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderSong = btnOrderSong;
    this.editArtist = editArtist;
    this.editMessage = editMessage;
    this.editTitle = editTitle;
    this.progressBar = progressBar;
  }

  /**
   * With a null view model the fields show nothing, typing goes nowhere, the button is disabled
   * and the progress bar is gone.
   */
  public abstract void setViewModel(@Nullable SongOrderViewModel viewModel);

  @Nullable
  public SongOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySongOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySongOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySongOrderPopupBinding>inflateInternal(inflater, R.layout.activity_song_order_popup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySongOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySongOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySongOrderPopupBinding>inflateInternal(inflater, R.layout.activity_song_order_popup, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_song_order_popup layout.
   */
  public static ActivitySongOrderPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySongOrderPopupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySongOrderPopupBinding)bind(bindingComponent, view, R.layout.activity_song_order_popup);
  }
}
