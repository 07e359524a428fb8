/*
 * Exposes the two id-bearing views of the cheng_yu_edu_main_activity layout, a ViewPager2 and an
 * EasyNavigationBar, as public final fields. Static factories either inflate that layout or bind
 * an existing view to it through DataBindingUtil. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to a sibling, so only two inflate calls and one bind call
 * do the actual work. The concrete constructor that supplies the views is in
 * ChengYuEduMainActivityBindingImpl.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.game.R;
import com.next.easynavigation.view.EasyNavigationBar;

/**
 * Binding for cheng_yu_edu_main_activity.
 */
public abstract class ChengYuEduMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 homeVp;

  @NonNull
  public final EasyNavigationBar navigationBar;

  /**
   * homeVp and navigationBar arrive in alphabetical order, and the subclass passes its mapped
   * slots to match that order.
   */
  protected ChengYuEduMainActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 homeVp, EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeVp = homeVp;
    this.navigationBar = navigationBar;
  }

  @NonNull
  public static ChengYuEduMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves exactly like the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChengYuEduMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached hierarchy, which the caller must
    // place into a container itself.
    return DataBindingUtil.<ChengYuEduMainActivityBinding>inflate(inflater, R.layout.cheng_yu_edu_main_activity, null, false, component);
  }

  @NonNull
  public static ChengYuEduMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChengYuEduMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root before the
    // binding is returned.
    return DataBindingUtil.<ChengYuEduMainActivityBinding>inflate(inflater, R.layout.cheng_yu_edu_main_activity, root, attachToRoot, component);
  }

  public static ChengYuEduMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChengYuEduMainActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind resolves the binding from the layout id, so the cast depends on
    // R.layout.cheng_yu_edu_main_activity mapping to this type.
    return (ChengYuEduMainActivityBinding)bind(component, view, R.layout.cheng_yu_edu_main_activity);
  }
}
