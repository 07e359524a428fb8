/*
 * Gives typed access to the two views of the activity_poem_list layout: a RecyclerView and a title
 * bar. Both fields are set once, in the constructor, from views a concrete subclass has found by
 * id. The static inflate and bind methods pass the work to DataBindingUtil with this layout id,
 * which picks the concrete class.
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

import org.cocos2dx.javascript.view.TitleBarView;

public abstract class ActivityPoemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  protected ActivityPoemListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TitleBarView titleBar) {
    // _localFieldCount is the number of observable fields the base class watches for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPoemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return DataBindingUtil.<ActivityPoemListBinding>inflate(inflater, R.layout.activity_poem_list, null, false, component);
  }

  @NonNull
  public static ActivityPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return DataBindingUtil.<ActivityPoemListBinding>inflate(inflater, R.layout.activity_poem_list, root, attachToRoot, component);
  }

  public static ActivityPoemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPoemListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_poem_list layout for the cast to hold.
    return (ActivityPoemListBinding)bind(component, view, R.layout.activity_poem_list);
  }
}
