/*
 * Shows one web page in AppH5WebView and hosts the page's UI calls. Intent extras drive the title
 * bar, an optional subtitle link and the first URL, and back walks the page history before
 * leaving. The timed loading dialog uses one runnable on a main-thread handler: each timed show
 * restarts it, and any dismissal or onDestroy cancels it, so a late timeout never closes a dialog
 * it does not belong to.
 */
package org.cocos2dx.javascript.h5;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.AppBaseActivity;
import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Web page: extras url and title; subtitle, when given, is a link to suburl in the title bar;
 * pageName names the page. Hosts the page's ad calls (IH5UIActor).
 */
public class WebPageActivityApp extends AppBaseActivity implements IH5UIActor {

    private AppH5WebView webView;
    private ViewGroup adContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can find and cancel it.
     */
    private final Runnable loadingTimeout = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        webView = findViewById(R.id.web_view);
        adContainer = findViewById(R.id.web_ad_container);
        ((TitleBarView) findViewById(R.id.web_title_bar)).setTitleBarBack(getIntent().getStringExtra("title"), true);

        // Final because the click listener captures it.
        final String suburl = getIntent().getStringExtra("suburl");
        String subtitle = getIntent().getStringExtra("subtitle");
        // Both extras are needed; a subtitle without suburl, or the reverse, leaves the link
        // hidden.
        if (!TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(suburl)) {
            TextView subtitleTv = findViewById(R.id.web_subtitle_tv);
            subtitleTv.setText(subtitle);
            subtitleTv.setVisibility(View.VISIBLE);
            subtitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads into the same view, so back returns to the previous page through the
                    // web history.
                    webView.loadUrl(suburl);
                }
            });
        }

        String url = getIntent().getStringExtra("url");
        // Without a url extra the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoadingDialog(int type, int timeoutMs) {
        showLoadingDialog();
        // Removing first restarts the countdown: a call with 3000 followed by a call with 5000
        // closes the dialog 5000 ms after the second call, not 3000 ms after the first.
        handler.removeCallbacks(loadingTimeout);
        handler.postDelayed(loadingTimeout, timeoutMs);
    }

    @Override
    public void dismissLoadingDialog() {
        // Cancels any pending timeout, so it cannot later close a dialog shown afterwards without
        // one.
        handler.removeCallbacks(loadingTimeout);
        super.dismissLoadingDialog();
    }

    /**
     * The ad container's background: a colour with rounded corners.
     */
    @Override
    public void showViewBg(int color, int radius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        // setCornerRadius takes pixels, so radius is in px; color is an ARGB int.
        bg.setCornerRadius(radius);
        adContainer.setBackground(bg);
    }

    @Override
    public ViewGroup getQttAdContainer() {
        return adContainer;
    }

    @Override
    protected void onDestroy() {
        // Pending timeouts are dropped so the handler keeps no reference to this activity after it
        // is gone.
        handler.removeCallbacks(loadingTimeout);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        String pageName = getIntent().getStringExtra("pageName");
        // Falls back to a fixed name when the extra is missing or empty.
        return TextUtils.isEmpty(pageName) ? "网页" : pageName;
    }
}
