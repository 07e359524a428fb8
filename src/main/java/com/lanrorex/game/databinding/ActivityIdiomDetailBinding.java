/*
 * Holds typed references to the views of the activity_idiom_detail layout and creates them either
 * by inflating that layout or by wrapping a view that is already inflated. Each field is final and
 * set once, in the constructor, from views that a concrete subclass has already found by id. The
 * static inflate and bind methods pass the work to DataBindingUtil, which picks the concrete class
 * for this layout.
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

import com.lanrorex.game.R;

import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Abstract because finding the views by id and managing binding state belong to the concrete
 * subclass.
 */
public abstract class ActivityIdiomDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView derivationLabelTv;

  @NonNull
  public final TextView examLabelTv;

  @NonNull
  public final TextView idiomDerivationTv;

  @NonNull
  public final LinearLayout idiomDetailContainer;

  @NonNull
  public final TextView idiomExamTv;

  @NonNull
  public final TextView idiomMeaningTv;

  @NonNull
  public final TextView idiomTv1;

  @NonNull
  public final TextView idiomTv2;

  @NonNull
  public final TextView idiomTv3;

  @NonNull
  public final TextView idiomTv4;

  @NonNull
  public final TextView meaningLabelTv;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * _localFieldCount tells the base class how many observable fields it must watch. Every view
   * argument must come from this layout, in the order of the parameters.
   */
  protected ActivityIdiomDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView derivationLabelTv, TextView examLabelTv,
      TextView idiomDerivationTv, LinearLayout idiomDetailContainer, TextView idiomExamTv,
      TextView idiomMeaningTv, TextView idiomTv1, TextView idiomTv2, TextView idiomTv3,
      TextView idiomTv4, TextView meaningLabelTv, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.derivationLabelTv = derivationLabelTv;
    this.examLabelTv = examLabelTv;
    this.idiomDerivationTv = idiomDerivationTv;
    this.idiomDetailContainer = idiomDetailContainer;
    this.idiomExamTv = idiomExamTv;
    this.idiomMeaningTv = idiomMeaningTv;
    this.idiomTv1 = idiomTv1;
    this.idiomTv2 = idiomTv2;
    this.idiomTv3 = idiomTv3;
    this.idiomTv4 = idiomTv4;
    this.meaningLabelTv = meaningLabelTv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set process-wide through DataBindingUtil.setDefaultComponent, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated root gets no parent layout parameters
    // and is not added to any view.
    return DataBindingUtil.<ActivityIdiomDetailBinding>inflate(inflater, R.layout.activity_idiom_detail, null, false, component);
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters. When
    // attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<ActivityIdiomDetailBinding>inflate(inflater, R.layout.activity_idiom_detail, root, attachToRoot, component);
  }

  public static ActivityIdiomDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdiomDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_idiom_detail layout. The cast assumes that
    // the binding DataBindingUtil creates for this layout id is an ActivityIdiomDetailBinding.
    return (ActivityIdiomDetailBinding)bind(component, view, R.layout.activity_idiom_detail);
  }
}
