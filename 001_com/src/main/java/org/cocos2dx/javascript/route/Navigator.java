package org.cocos2dx.javascript.route;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.a;
import com.blankj.utilcode.util.e0;
import com.blankj.utilcode.util.t0;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.game.R;

import java.util.List;

import org.cocos2dx.javascript.ADActivity;
import org.cocos2dx.javascript.AboutUsActivity;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.LoginActivity;
import org.cocos2dx.javascript.SettingActivity;
import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.h5.WebPageActivityApp;

public class Navigator {

    /**
     * 打开设置界面
     */
    public static void gotoSettingsPage() {
        a.f(SettingActivity.class);
    }


    /**
     * 切换游戏界面的标签页，游戏界面不在前台时跳回游戏界面
     * @param index
     */
    public static void gotoGamePage(String index) {
        // The tab switch only happens when the game activity instance exists. Otherwise the index
        // is dropped and only the navigation below runs.
        AppActivity instance = AppActivity.sInstance;
        if (instance != null) {
           instance.showTab(index,null);
        }

        if (!(a.f() instanceof AppActivity)) {
            gotoGamePage(false);
        }
    }

    /**
     * 打开关于我们界面
     */
    public static void gotoAboutUsPage() {
        a.f(AboutUsActivity.class);
    }

    public static void gotoWebPageActivity(String url) {
        gotoWebPageActivity("", "", url, "");
    }


    /**
     * Pass empty strings for unused fields. All four extras are always set, so the web page never
     * finds one missing.
     */
    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);

        a.b(intent);
    }

    /**
     * Same as the four-argument form, plus the pageName extra.
     */
    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl,String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);
        intent.putExtra("pageName", pageName);
        a.b(intent);
    }

    public static void gotoPrivacyPage() {
        gotoWebPageActivity(t0.a(R.string.privacy_policy), "", HabityApiUrl.sPrivacyUrl, "");
    }

    public static void gotoPolicyPage() {
        gotoWebPageActivity(t0.a(R.string.user_agreement), "", HabityApiUrl.sPolicyUrl, "");
    }

    public static void gotoUserGuideActivity() {

    }

    public static void gotoGuidePage() {

    }

    public static void gotoLoginActivity() {
        a.f(LoginActivity.class);
    }
    public static void gotoADPage() {
        a.f(ADActivity.class);
    }

    /**
     * An AppActivity already in the list is reused and the method returns. A new one is started
     * only when none is found, and refresh picks which of the two start calls is used.
     */
    public static void gotoGamePage(boolean refresh) {
       List<Activity>  list=a.c();
       if(e0.b(list)){
           for (Activity activity:list){
               // Exact class match, so subclasses of AppActivity are never reused here.
               if(activity.getClass()== AppActivity.class){
                   a.b(activity,false);
                   return;
               }
           }
       }
        if (refresh) {
            a.f(AppActivity.class);
        } else {
            a.c(AppActivity.class, 0, 0);
        }
    }
}
