/*
 * Settings screen on the shell layout. It sets a title with a back button and shows the about-us
 * row, whose tap opens the about page through Navigator.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.view.TitleBarView;

/**
 * Settings page: a title bar and the about-us row.
 */
public class SettingActivity extends AppBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shell_page);
        ((TitleBarView) findViewById(R.id.shell_title_bar)).setTitleBarBack("设置", true);
        View aboutItem = findViewById(R.id.shell_about_item);
        aboutItem.setVisibility(View.VISIBLE);
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoAboutUsPage();
            }
        });
    }

    @Override
    public String getPageName() {
        // The same text that onCreate puts on the title bar.
        return "设置";
    }
}
