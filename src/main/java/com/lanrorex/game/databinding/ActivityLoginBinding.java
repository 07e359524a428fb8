/*
 * Exposes the views of the activity_login layout that carry ids as public final fields: two Button
 * objects and one TextView. It also offers static factories that either inflate that layout or
 * attach to an already inflated view, all through DataBindingUtil. Each overload without a
 * component argument forwards to its sibling with DataBindingUtil.getDefaultComponent(), so only
 * two inflate calls and one bind call do real work. ActivityLoginBindingImpl provides the concrete
 * constructor that fills the fields.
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
 * Binding for activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btTourist;

  @NonNull
  public final Button btWechat;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Parameters come in alphabetical field order, not in the layout's slot order, so the subclass
   * must reorder its mapped views to match; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btTourist, Button btWechat, TextView tvAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTourist = btTourist;
    this.btWechat = btWechat;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing the default component keeps this overload identical to calling the two-argument form
    // yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new view hierarchy is returned detached, and
    // the caller must add it to a window or container.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding still refers to the layout's own root view.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind looks the binding up by layout id, so this cast depends on
    // R.layout.activity_login resolving to an ActivityLoginBinding subtype.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
