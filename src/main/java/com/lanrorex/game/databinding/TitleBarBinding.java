/*
 * Abstract binding for the title_bar layout, exposing two TextViews and two ImageViews as final
 * non-null fields that the concrete subclass fills once. The inflate overloads all reach
 * DataBindingUtil.inflate with R.layout.title_bar, and the bind overloads go through
 * ViewDataBinding's bind helper. The shorter forms differ only in supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Binding for title_bar.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionTv;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The parameters follow alphabetical field order (captionTv, centerTitleTv, leftIcon,
   * rightIcon), which the subclass must match when casting its slots; _localFieldCount is handed
   * to ViewDataBinding.
   */
  protected TitleBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView captionTv, TextView centerTitleTv, ImageView leftIcon,
      ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTv = captionTv;
    this.centerTitleTv = centerTitleTv;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned bar is detached and must be added by
    // the caller.
    return DataBindingUtil.<TitleBarBinding>inflate(inflater, R.layout.title_bar, null, false, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true the inflated bar is added to root; if false, root is used only for
    // layout params.
    return DataBindingUtil.<TitleBarBinding>inflate(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding created for the title_bar layout id; view should be
    // that layout's root.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
