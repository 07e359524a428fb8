/*
 * Exposes eight views of the fragment_my layout as public final fields: six TextView items, one
 * ImageView and one LinearLayout. Static factories inflate the layout or bind an existing view to
 * it through DataBindingUtil. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(), so two inflate calls and one bind call do the real work.
 * FragmentMyBindingImpl holds the concrete constructor that maps the layout's slots into these
 * fields.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.R;

/**
 * Binding for fragment_my.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView logoutItem;

  @NonNull
  public final TextView policyItem;

  @NonNull
  public final TextView privacyItem;

  @NonNull
  public final TextView removeAccountItem;

  @NonNull
  public final TextView settingItemVersionTv;

  @NonNull
  public final ImageView userAvatarIv;

  /**
   * A LinearLayout rather than a TextView; settingItemVersionTv and versionTv are separate
   * TextView fields.
   */
  @NonNull
  public final LinearLayout versionItem;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters follow alphabetical field order (logoutItem, policyItem, privacyItem,
   * removeAccountItem, settingItemVersionTv, userAvatarIv, versionItem, versionTv), which differs
   * from the layout's slot order, so the subclass must reorder its slots.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView logoutItem, TextView policyItem, TextView privacyItem,
      TextView removeAccountItem, TextView settingItemVersionTv, ImageView userAvatarIv,
      LinearLayout versionItem, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutItem = logoutItem;
    this.policyItem = policyItem;
    this.privacyItem = privacyItem;
    this.removeAccountItem = removeAccountItem;
    this.settingItemVersionTv = settingItemVersionTv;
    this.userAvatarIv = userAvatarIv;
    this.versionItem = versionItem;
    this.versionTv = versionTv;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and calls the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the tree detached, and the caller places it.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, null, false, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root as well.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the base class resolving R.layout.fragment_my to a FragmentMyBinding.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
