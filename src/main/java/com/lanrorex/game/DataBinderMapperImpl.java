/*
 * A static block registers each binding layout once, building two lookups: layout id to name, and
 * root tag "layout/<name>_0" to layout id. getDataBinder checks a view's tag against the name for
 * the requested id and builds the matching BindingImpl. getLayoutId performs the reverse lookup
 * for a tag. androidx.databinding.DataBinderMapperImpl adds this mapper in its constructor.
 */
package com.lanrorex.game;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.game.databinding.AboutUsActivityBindingImpl;
import com.lanrorex.game.databinding.ActivityIdiomDetailBindingImpl;
import com.lanrorex.game.databinding.ActivityLoginBindingImpl;
import com.lanrorex.game.databinding.ActivityPoemDetailBindingImpl;
import com.lanrorex.game.databinding.ActivityPoemListBindingImpl;
import com.lanrorex.game.databinding.ChengYuEduMainActivityBindingImpl;
import com.lanrorex.game.databinding.DialogNetworkErrorBindingImpl;
import com.lanrorex.game.databinding.FragmentChengYuLearnBindingImpl;
import com.lanrorex.game.databinding.FragmentMyBindingImpl;
import com.lanrorex.game.databinding.FragmentPoemBindingImpl;
import com.lanrorex.game.databinding.FragmentPoetBindingImpl;
import com.lanrorex.game.databinding.FramentDynastyBindingImpl;
import com.lanrorex.game.databinding.LoginDialogBindingImpl;
import com.lanrorex.game.databinding.TitleBarBindingImpl;
import com.lanrorex.game.databinding.ViewPoemBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the app's binding layouts to their binding classes. A layout's root must carry the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseArray maps int ids to names without boxing the keys.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
  private static final Map<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  /**
   * Every layout must be registered here. Otherwise getDataBinder returns null for its id and
   * getLayoutId returns 0 for its tag.
   */
  private static void add(int layoutId, String name) {
    LAYOUT_NAMES.put(layoutId, name);
    // For example, about_us_activity is registered under the tag "layout/about_us_activity_0".
    TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.about_us_activity, "about_us_activity");
    add(R.layout.activity_idiom_detail, "activity_idiom_detail");
    add(R.layout.activity_login, "activity_login");
    add(R.layout.activity_poem_detail, "activity_poem_detail");
    add(R.layout.activity_poem_list, "activity_poem_list");
    add(R.layout.cheng_yu_edu_main_activity, "cheng_yu_edu_main_activity");
    add(R.layout.dialog_network_error, "dialog_network_error");
    add(R.layout.fragment_cheng_yu_learn, "fragment_cheng_yu_learn");
    add(R.layout.fragment_my, "fragment_my");
    add(R.layout.fragment_poem, "fragment_poem");
    add(R.layout.fragment_poet, "fragment_poet");
    add(R.layout.frament_dynasty, "frament_dynasty");
    add(R.layout.login_dialog, "login_dialog");
    add(R.layout.title_bar, "title_bar");
    add(R.layout.view_poem, "view_poem");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = LAYOUT_NAMES.get(layoutId);
    // An id this mapper does not know gives null rather than an exception.
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    // The tag check makes sure the view was inflated from the layout whose id was requested.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      // For example, a root tagged "layout/title_bar_0" that is passed with R.layout.fragment_my
      // fails here.
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // This chain must cover the same layouts as the static block. A registered layout with no
    // branch passes the tag check and then falls through to null.
    if (layoutId == R.layout.about_us_activity) {
      return new AboutUsActivityBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_idiom_detail) {
      return new ActivityIdiomDetailBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_login) {
      return new ActivityLoginBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_poem_detail) {
      return new ActivityPoemDetailBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_poem_list) {
      return new ActivityPoemListBindingImpl(component, view);
    } else if (layoutId == R.layout.cheng_yu_edu_main_activity) {
      return new ChengYuEduMainActivityBindingImpl(component, view);
    } else if (layoutId == R.layout.dialog_network_error) {
      return new DialogNetworkErrorBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_cheng_yu_learn) {
      return new FragmentChengYuLearnBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_my) {
      return new FragmentMyBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_poem) {
      return new FragmentPoemBindingImpl(component, view);
    } else if (layoutId == R.layout.fragment_poet) {
      return new FragmentPoetBindingImpl(component, view);
    } else if (layoutId == R.layout.frament_dynasty) {
      return new FramentDynastyBindingImpl(component, view);
    } else if (layoutId == R.layout.login_dialog) {
      return new LoginDialogBindingImpl(component, view);
    } else if (layoutId == R.layout.title_bar) {
      return new TitleBarBindingImpl(component, view);
    } else if (layoutId == R.layout.view_poem) {
      return new ViewPoemBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a <merge> root, so none binds to several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a valid resource id.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR declares only _all, so every other id has no name.
    return localId == BR._all ? "_all" : null;
  }
}
