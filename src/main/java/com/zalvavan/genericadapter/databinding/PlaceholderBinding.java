/*
 * Declares the binding type for the placeholder layout, which holds one bindable Radio under the
 * variable data. Subclasses supply setData, while the static inflate and bind helpers create
 * instances through the data binding framework, the shorter forms passing DataBindingUtil's
 * default component.
 */
package com.zalvavan.genericadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvavan.Radio;
import com.zalvavan.genericadapter.R;

public abstract class PlaceholderBinding extends ViewDataBinding {
/**
 * Kept here so getData works for every subclass; subclasses write it in setData.
 */
@Bindable
    protected Radio mData;

    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable Radio data);

    @Nullable
    public Radio getData() {
        return mData;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root view only supplies layout parameters.
        return ViewDataBinding.<PlaceholderBinding>inflateInternal(inflater, R.layout.placeholder, root, attachToRoot, component);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout parameters from one.
        return ViewDataBinding.<PlaceholderBinding>inflateInternal(inflater, R.layout.placeholder, null, false, component);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already holds the placeholder layout instead of inflating a new one.
        return (PlaceholderBinding)bind(component, view, R.layout.placeholder);
    }
}
