/*
 * Abstract binding for the login_dialog layout, exposing its agreement TextView and login Button
 * as final non-null fields set once by the subclass constructor. The inflate overloads all reach
 * DataBindingUtil.inflate with R.layout.login_dialog, and the bind overloads reach
 * ViewDataBinding's bind helper. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Binding for login_dialog.
 */
public abstract class LoginDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final Button wxLoginBtn;

  /**
   * The fields come in alphabetical order, tvAgreement before wxLoginBtn, so the subclass casts
   * its slots in that sequence; _localFieldCount is the number of observed fields.
   */
  protected LoginDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAgreement, Button wxLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreement = tvAgreement;
    this.wxLoginBtn = wxLoginBtn;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place in
    // a container.
    return DataBindingUtil.<LoginDialogBinding>inflate(inflater, R.layout.login_dialog, null, false, component);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // params.
    return DataBindingUtil.<LoginDialogBinding>inflate(inflater, R.layout.login_dialog, root, attachToRoot, component);
  }

  public static LoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding built for this layout id; the view should be a root
    // inflated from login_dialog.
    return (LoginDialogBinding)bind(component, view, R.layout.login_dialog);
  }
}
