/*
 * Exposes the fragment_poem layout's ViewPager2, MagicIndicator and TitleBarView as public final
 * fields. Static factories inflate that layout or bind an existing view to it through
 * DataBindingUtil. Every overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to a sibling overload, so only two inflate calls and one
 * bind call do actual work. The concrete constructor that provides the three views is in
 * FragmentPoemBindingImpl.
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Binding for fragment_poem.
 */
public abstract class FragmentPoemBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 poemPager2;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Arguments come in alphabetical order (poemPager2, tabIndicator, titleBar), the reverse of the
   * layout's slot order, so the subclass passes slots 3, 2, 1.
   */
  protected FragmentPoemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 poemPager2, MagicIndicator tabIndicator,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poemPager2 = poemPager2;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and behaves the same as the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and no attach, so the caller decides where the view goes.
    return DataBindingUtil.<FragmentPoemBinding>inflate(inflater, R.layout.fragment_poem, null, false, component);
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the result is also added to root.
    return DataBindingUtil.<FragmentPoemBinding>inflate(inflater, R.layout.fragment_poem, root, attachToRoot, component);
  }

  public static FragmentPoemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPoemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class finds the binding by layout id, so this cast depends on
    // R.layout.fragment_poem mapping to this type.
    return (FragmentPoemBinding)bind(component, view, R.layout.fragment_poem);
  }
}
