/*
 * Abstract binding for about_us_activity that exposes the version text and the title bar as final
 * fields. The inflate overloads without a component use DataBindingUtil's default component. Every
 * overload inflates through DataBindingUtil with the layout id, which reaches
 * AboutUsActivityBindingImpl through the mapper. bind wraps a view that has already been inflated.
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

import com.hjq.bar.TitleBar;
import com.lanrorex.game.R;

/**
 * Binding for about_us_activity.
 */
public abstract class AboutUsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TitleBar webTitleBar;

  /**
   * The generated subclass passes 0 as _localFieldCount because the layout observes no fields.
   */
  protected AboutUsActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView versionTv, TitleBar webTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionTv = versionTv;
    this.webTitleBar = webTitleBar;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_*
    // attributes, and the caller must attach the view.
    return DataBindingUtil.<AboutUsActivityBinding>inflate(inflater, R.layout.about_us_activity, null, false, component);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is given and attachToRoot is true, the inflated view is added to root. The
    // returned binding still refers to the layout's own root view.
    return DataBindingUtil.<AboutUsActivityBinding>inflate(inflater, R.layout.about_us_activity, root, attachToRoot, component);
  }

  public static AboutUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AboutUsActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The mapper throws when the view's tag is not "layout/about_us_activity_0", so only a root
    // inflated from this layout can be bound.
    return (AboutUsActivityBinding)bind(component, view, R.layout.about_us_activity);
  }
}
