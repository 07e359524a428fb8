/*
 * Abstract binding for the view_poem layout, exposing the author, content and title TextViews as
 * final non-null fields set once by the subclass. The inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.view_poem, and the bind overloads in ViewDataBinding's
 * bind helper. The overloads that take no component use DataBindingUtil.getDefaultComponent().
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
 * Binding for view_poem.
 */
public abstract class ViewPoemBinding extends ViewDataBinding {
  @NonNull
  public final TextView poemAuthorTv;

  @NonNull
  public final TextView poemContentTv;

  @NonNull
  public final TextView poemTitleTv;

  /**
   * The views come in alphabetical field order (author, content, title), which the subclass must
   * match; _localFieldCount is the observed-field count passed to ViewDataBinding.
   */
  protected ViewPoemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView poemAuthorTv, TextView poemContentTv, TextView poemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poemAuthorTv = poemAuthorTv;
    this.poemContentTv = poemContentTv;
    this.poemTitleTv = poemTitleTv;
  }

  @NonNull
  public static ViewPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives back a detached root for the caller to attach.
    return DataBindingUtil.<ViewPoemBinding>inflate(inflater, R.layout.view_poem, null, false, component);
  }

  @NonNull
  public static ViewPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return DataBindingUtil.<ViewPoemBinding>inflate(inflater, R.layout.view_poem, root, attachToRoot, component);
  }

  public static ViewPoemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPoemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding built for the view_poem layout id; the view should be a
    // root inflated from view_poem.
    return (ViewPoemBinding)bind(component, view, R.layout.view_poem);
  }
}
