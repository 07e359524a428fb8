/*
 * Exposes the single RecyclerView of the fragment_poet layout as a public final field. Static
 * factories inflate that layout or bind an existing view to it through DataBindingUtil, and the
 * overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.game.R;

/**
 * Binding for fragment_poet.
 */
public abstract class FragmentPoetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * With only one view, the argument order is trivial, and the caller just passes the mapped
   * RecyclerView.
   */
  protected FragmentPoetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPoetBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attach returns a detached tree that the caller must install.
    return DataBindingUtil.<FragmentPoetBinding>inflate(inflater, R.layout.fragment_poet, null, false, component);
  }

  @NonNull
  public static FragmentPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated tree is also added to root.
    return DataBindingUtil.<FragmentPoetBinding>inflate(inflater, R.layout.fragment_poet, root, attachToRoot, component);
  }

  public static FragmentPoetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPoetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the base class resolving R.layout.fragment_poet to a
    // FragmentPoetBinding.
    return (FragmentPoetBinding)bind(component, view, R.layout.fragment_poet);
  }
}
