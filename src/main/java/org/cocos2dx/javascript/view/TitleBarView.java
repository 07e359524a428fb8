/*
 * A title bar view that inflates its own layout into itself and offers three setups: back arrow
 * with a centered title, caption with a right icon and the left icon hidden, or a custom left icon
 * with a centered title. The two title setups can attach a click handler to the left icon that
 * simulates a hardware Back key press. Callers reach the inflated child views directly through
 * getBinding.
 */
package org.cocos2dx.javascript.view;

import android.app.Instrumentation;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.TitleBarBinding;

public class TitleBarView extends ConstraintLayout {

  private TitleBarBinding binding;

  public TitleBarView(@NonNull Context context) {
    this(context, null);
  }

  public TitleBarView(@NonNull Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TitleBarView(@NonNull Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Inflating with this view as parent and attaching puts the layout's children directly inside
    // this ConstraintLayout; every setter relies on binding being set here.
    binding = TitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // 16dp side padding, converted to pixels for the current screen density.
    setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
    setBackgroundResource(R.color.main_highlight);
  }

  /**
   * 导航返回
   */
  private void navBack() {
    binding.leftIcon.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            // The key event is injected on a new thread because sendKeyDownUpSync blocks until it
            // is handled and cannot be called from the main thread.
            new Thread() {
              @Override
              public void run() {
                try {
                  Instrumentation inst = new Instrumentation();
                  inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }.start();
          }
        });
  }

  public TitleBarBinding getBinding() {
    return binding;
  }

  /**
   * 统一的标题栏
   *
   * @param centerTitle 中间的标题
   * @param isShowNav   是否显示导航返回
   */
  public void setTitleBarBack(String centerTitle, boolean isShowNav) {
    binding.leftIcon.setImageResource(R.drawable.nav_back_white);
    binding.centerTitleTv.setText(centerTitle);
    // The back handler is attached only when isShowNav is true; otherwise the arrow shows but has
    // no handler unless an earlier call attached one.
    if (isShowNav) navBack();
  }

  /**
   * 隐喻标题栏
   *
   * @param caption           标题
   * @param mipmapRightImg id
   */
  public void setTitleBarCaption(String caption, @DrawableRes int mipmapRightImg) {
    binding.captionTv.setText(caption);
    binding.rightIcon.setImageResource(mipmapRightImg);
    binding.leftIcon.setVisibility(GONE);
  }

  /**
   * 正常标题栏
   *
   * @param iconImgMipmap 左侧的icon
   * @param centerTitle   中间的标题
   * @param isShowNav     是否显示导航返回
   */
  public void setTitleBarNormal(@DrawableRes int iconImgMipmap, String centerTitle, boolean isShowNav) {
    binding.leftIcon.setImageResource(iconImgMipmap);
    binding.centerTitleTv.setText(centerTitle);
    if (isShowNav) navBack();
  }
}
