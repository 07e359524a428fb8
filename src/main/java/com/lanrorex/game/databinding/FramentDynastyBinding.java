/*
 * Abstract binding for the frament_dynasty layout, exposing its five TextViews as final non-null
 * fields that the concrete subclass fills once in its constructor. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.frament_dynasty, and every bind overload ends in
 * ViewDataBinding's bind helper. The shorter overloads differ only in supplying
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Binding for frament_dynasty.
 */
public abstract class FramentDynastyBinding extends ViewDataBinding {
  @NonNull
  public final TextView dynastyMing;

  @NonNull
  public final TextView dynastyQing;

  @NonNull
  public final TextView dynastySong;

  @NonNull
  public final TextView dynastyTang;

  @NonNull
  public final TextView dynastyYuan;

  /**
   * The views arrive in alphabetical field order rather than layout order, so the subclass must
   * cast its slots to match this sequence; _localFieldCount goes to ViewDataBinding as the number
   * of observed fields.
   */
  protected FramentDynastyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dynastyMing, TextView dynastyQing, TextView dynastySong,
      TextView dynastyTang, TextView dynastyYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynastyMing = dynastyMing;
    this.dynastyQing = dynastyQing;
    this.dynastySong = dynastySong;
    this.dynastyTang = dynastyTang;
    this.dynastyYuan = dynastyYuan;
  }

  @NonNull
  public static FramentDynastyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentDynastyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root comes back detached and its layout_
    // attributes have no parent to resolve against; the caller adds it to a container.
    return DataBindingUtil.<FramentDynastyBinding>inflate(inflater, R.layout.frament_dynasty, null, false, component);
  }

  @NonNull
  public static FramentDynastyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentDynastyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root with attachToRoot true adds the inflated view to root, while false uses root
    // only to build the layout params.
    return DataBindingUtil.<FramentDynastyBinding>inflate(inflater, R.layout.frament_dynasty, root, attachToRoot, component);
  }

  public static FramentDynastyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FramentDynastyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding built for this layout id; view is expected to be the
    // root inflated from frament_dynasty.
    return (FramentDynastyBinding)bind(component, view, R.layout.frament_dynasty);
  }
}
