/*
 * Exposes eight views of the fragment_cheng_yu_learn layout as public final fields. These are a
 * detail container, a meaning TextView, a RecyclerView, four separate TextView slots idiomTv1 to
 * idiomTv4, and a TitleBarView. Static factories inflate this layout or bind an existing view to
 * it through DataBindingUtil. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(), so only two inflate calls and one bind call do the work.
 * FragmentChengYuLearnBindingImpl contains the concrete constructor that supplies all eight views.
 */
package com.lanrorex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Binding for fragment_cheng_yu_learn.
 */
public abstract class FragmentChengYuLearnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idiomDetailContainer;

  @NonNull
  public final TextView idiomMeaningTv;

  @NonNull
  public final RecyclerView idiomPackRv;

  /**
   * idiomTv1 through idiomTv4 are four independent views, one per layout id idiom_tv_1 to
   * idiom_tv_4, and no array groups them.
   */
  @NonNull
  public final TextView idiomTv1;

  @NonNull
  public final TextView idiomTv2;

  @NonNull
  public final TextView idiomTv3;

  @NonNull
  public final TextView idiomTv4;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The parameters follow alphabetical field order: the container, the meaning view, the
   * RecyclerView, the four idiom views, then titleBar. The subclass must therefore pass its slots
   * in that sequence instead of layout order.
   */
  protected FragmentChengYuLearnBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idiomDetailContainer, TextView idiomMeaningTv,
      RecyclerView idiomPackRv, TextView idiomTv1, TextView idiomTv2, TextView idiomTv3,
      TextView idiomTv4, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idiomDetailContainer = idiomDetailContainer;
    this.idiomMeaningTv = idiomMeaningTv;
    this.idiomPackRv = idiomPackRv;
    this.idiomTv1 = idiomTv1;
    this.idiomTv2 = idiomTv2;
    this.idiomTv3 = idiomTv3;
    this.idiomTv4 = idiomTv4;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentChengYuLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and calls the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChengYuLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller, typically a fragment's view
    // creation, decides where the tree goes.
    return DataBindingUtil.<FragmentChengYuLearnBinding>inflate(inflater, R.layout.fragment_cheng_yu_learn, null, false, component);
  }

  @NonNull
  public static FragmentChengYuLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChengYuLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot true, the layout is also added to root; with false,
    // root only influences the inflation.
    return DataBindingUtil.<FragmentChengYuLearnBinding>inflate(inflater, R.layout.fragment_cheng_yu_learn, root, attachToRoot, component);
  }

  public static FragmentChengYuLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChengYuLearnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind picks the binding by layout id, so this cast relies on
    // R.layout.fragment_cheng_yu_learn resolving to this type.
    return (FragmentChengYuLearnBinding)bind(component, view, R.layout.fragment_cheng_yu_learn);
  }
}
