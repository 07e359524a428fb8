/*
 * Radio button that draws a red count badge at its top-right corner. The badge is a detached
 * TextView styled once in init. setMsg updates its text, decides whether it shows and lays it out
 * by hand, and onDraw paints it straight onto the button's canvas, lower while the button is
 * unchecked.
 */
package org.cocos2dx.javascript.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.game.R;

public class NavRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    private String msg = "";
    private TextView msgTv = null;
    private Paint mPaint = null;
    private boolean canShowMsg = true;
    /**
     * Pixel shift of the badge while unchecked, converted from 8dp once at construction.
     */
    private int badgeOffsetWhenUnchecked = SizeUtils.dp2px(8);


    public NavRadioButton(Context context) {
        this(context, null);
    }

    public NavRadioButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public NavRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        msgTv = new TextView(getContext());
        msgTv.setBackgroundResource(R.drawable.red_circle_bg);
        int paddingPx = SizeUtils.dp2px(2);
        msgTv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        msgTv.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        msgTv.setTextColor(Color.WHITE);
        msgTv.setMaxLines(1);
        msgTv.setMinWidth(SizeUtils.dp2px(20));
        msgTv.setGravity(Gravity.CENTER);
        msgTv.setIncludeFontPadding(false);

    }

    /**
     * The first pass finds the text's natural width. Both dimensions are then forced to that
     * width, giving a square badge at least 20dp wide. Manual layout at 0,0 is needed because the
     * TextView never joins a view hierarchy, and draw relies on its laid-out size.
     */
    private void measureText() {
        int wSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        msgTv.measure(wSpec, wSpec);
        wSpec = MeasureSpec.makeMeasureSpec(msgTv.getMeasuredWidth(), MeasureSpec.EXACTLY);
        msgTv.measure(wSpec, wSpec);
        msgTv.layout(0, 0, msgTv.getMeasuredWidth(), msgTv.getMeasuredHeight());
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        msgTv.setText(msg);
        // Any non-empty text first counts as showable, then a number decides instead. "3" shows,
        // while "0" and "-1" hide. "new" fails to parse and stays shown, and null and "" hide.
        canShowMsg = ObjectUtils.isNotEmpty(msg);
        try {
            canShowMsg = Integer.parseInt(msg) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        measureText();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canShowMsg) {
            // Badge sits at the top-right corner, shifted down while unchecked
            canvas.save();
            // x right-aligns the badge: a 100px-wide button with a 24px badge draws it from x 76.
            canvas.translate(getMeasuredWidth() - msgTv.getMeasuredWidth(), isChecked() ? 0 : badgeOffsetWhenUnchecked);
            msgTv.draw(canvas);
            canvas.restore();
        }
    }

}
