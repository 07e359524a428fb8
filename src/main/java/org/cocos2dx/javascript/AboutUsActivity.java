/*
 * Shows the about screen: binds the layout, fills the version text from the app version name, and
 * closes the activity when the title bar's left button is clicked.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.AboutUsActivityBinding;

public class AboutUsActivity extends AppBaseActivity {
    private AboutUsActivityBinding binding;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.about_us_activity);
        this.binding.versionTv.setText(StringUtils.format("", AppManager.getAppVersionName()));
        this.binding.webTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            public void onLeftClick(View v) {
                AboutUsActivity.this.finish();
            }

            // Right and title clicks are no-ops; only the left button reacts.
            public void onRightClick(View v) {
            }

            public void onTitleClick(View v) {
            }
        });
    }

    public String getPageName() {
        return "";
    }
}
