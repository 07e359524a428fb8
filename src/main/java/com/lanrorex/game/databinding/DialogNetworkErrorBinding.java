/*
 * Exposes the confirm Button and the close ImageView of the dialog_network_error layout as public
 * final fields. Static factories inflate that layout or bind an existing view to it using
 * DataBindingUtil. Every overload that lacks a component argument delegates with
 * DataBindingUtil.getDefaultComponent(), so two inflate calls and one bind call do the real work.
 * DialogNetworkErrorBindingImpl holds the concrete constructor that provides the two views.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Binding for dialog_network_error.
 */
public abstract class DialogNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBt;

  @NonNull
  public final ImageView ivClose;

  /**
   * confirmBt comes before ivClose in alphabetical order, which is why the subclass passes slot 2
   * ahead of slot 1.
   */
  protected DialogNetworkErrorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button confirmBt, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which makes it equivalent to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the dialog's view tree comes back detached, ready for the
    // caller to install.
    return DataBindingUtil.<DialogNetworkErrorBinding>inflate(inflater, R.layout.dialog_network_error, null, false, component);
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as well.
    return DataBindingUtil.<DialogNetworkErrorBinding>inflate(inflater, R.layout.dialog_network_error, root, attachToRoot, component);
  }

  public static DialogNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNetworkErrorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the base class mapping R.layout.dialog_network_error to a
    // DialogNetworkErrorBinding.
    return (DialogNetworkErrorBinding)bind(component, view, R.layout.dialog_network_error);
  }
}
