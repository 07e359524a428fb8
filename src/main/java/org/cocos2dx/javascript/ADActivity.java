/*
 * Minimal page on the shared shell layout: the title bar reads 广告 and has a back control, and
 * getPageName gives this page's label 广告页.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Plain page opened by Navigator.gotoADPage: a title bar with back.
 */
public class ADActivity extends AppBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_page);
        ((TitleBarView) findViewById(R.id.shell_title_bar)).setTitleBarBack("广告", true);
    }

    @Override
    public String getPageName() {
        return "广告页";
    }
}
