/*
 * Gives typed access to the activity_poem_detail layout: its title bar and the nested binding of
 * the included view_poem layout. The constructor links the nested binding to this one, so
 * rebinding and invalidation of the nested binding go through the outer binding. The static
 * inflate and bind methods pass the work to DataBindingUtil with this layout id.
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

import com.lanrorex.game.R;

import org.cocos2dx.javascript.view.TitleBarView;

public abstract class ActivityPoemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPoemBinding poemView;

  @NonNull
  public final TitleBarView titleBar;

  protected ActivityPoemDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPoemBinding poemView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poemView = poemView;
    // Registers poemView as contained in this binding, so its rebind requests are handled by this
    // outer binding.
    setContainedBinding(this.poemView);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return DataBindingUtil.<ActivityPoemDetailBinding>inflate(inflater, R.layout.activity_poem_detail, null, false, component);
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return DataBindingUtil.<ActivityPoemDetailBinding>inflate(inflater, R.layout.activity_poem_detail, root, attachToRoot, component);
  }

  public static ActivityPoemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPoemDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_poem_detail layout.
    return (ActivityPoemDetailBinding)bind(component, view, R.layout.activity_poem_detail);
  }
}
