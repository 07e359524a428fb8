/*
 * Opens the app's screens through static methods. Every web page goes through WebPageActivityApp
 * with url, title, subtitle and suburl extras, and the privacy and agreement pages are web pages
 * with a localized title. Idiom and poem detail pages get their item through a static field on the
 * target activity, set before the start. Poem lists get a type and keyword as extras. The game
 * page is reached by finishing back to an existing AppActivity, or by starting a new one when none
 * is in the stack.
 */
package org.cocos2dx.javascript.route;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.chengyu.IdiomDetailActivity;
import com.lanrorex.chengyu.PoemDetailActivity;
import com.lanrorex.chengyu.PoemListActivity;
import com.lanrorex.chengyu.model.IdiomBean;
import com.lanrorex.chengyu.model.PoemBean;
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
        ActivityUtils.startActivity(SettingActivity.class);
    }


    /**
     * 切换游戏界面的标签页，游戏界面不在前台时跳回游戏界面
     * @param index
     */
    public static void gotoGamePage(String index) {
        // Switches the tab on the live game instance if one exists, even when it is not the top
        // screen.
        AppActivity instance = AppActivity.sInstance;
        if (instance != null) {
           instance.showTab(index,null);
        }

        // When another screen is on top, returns to the game screen through the no-animation path.
        if (!(ActivityUtils.getTopActivity() instanceof AppActivity)) {
            gotoGamePage(false);
        }
    }

    /**
     * 打开关于我们界面
     */
    public static void gotoAboutUsPage() {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    /**
     * Shorthand with empty title, subtitle and suburl.
     */
    public static void gotoWebPageActivity(String url) {
        gotoWebPageActivity("", "", url, "");
    }


    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl) {
        Intent intent = new Intent();
        // The application context only names the target component, so callers need no activity in
        // hand.
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);

        ActivityUtils.startActivity(intent);
    }

    /**
     * Same as the four-argument form plus a pageName extra; NavigatorHelper passes an empty one.
     */
    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl,String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);
        intent.putExtra("pageName", pageName);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoPrivacyPage() {
        // The title comes from string resources and the URL from HabityApiUrl's static field, read
        // at call time.
        gotoWebPageActivity(StringUtils.getString(R.string.privacy_policy), "", HabityApiUrl.sPrivacyUrl, "");
    }

    public static void gotoPolicyPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.user_agreement), "", HabityApiUrl.sPolicyUrl, "");
    }

    /**
     * The user agreement page, the same page as gotoPolicyPage.
     */
    public static void gotoAgreementPage() {
        gotoPolicyPage();
    }

    /**
     * The idiom travels in the static hand-off the detail page reads.
     */
    public static void gotoIdiomDetailPage(IdiomBean idiomBean) {
        // Assigned before startActivity so the field is already set when the detail page is
        // created.
        IdiomDetailActivity.sIdiomBean = idiomBean;
        ActivityUtils.startActivity(IdiomDetailActivity.class);
    }

    public static void gotoPoemPage(PoemBean poemBean) {
        // Same static hand-off as the idiom page, set before the start.
        PoemDetailActivity.sPoemBean = poemBean;
        ActivityUtils.startActivity(PoemDetailActivity.class);
    }

    public static void gotoPoetListPageByAuthor(String author) {
        gotoPoemListPage(PoemListActivity.TYPE_AUTHOR, author);
    }

    public static void gotoPoetListPageByDynasty(String dynasty) {
        gotoPoemListPage(PoemListActivity.TYPE_DYNASTY, dynasty);
    }

    /**
     * Both poem-list entry points end here. Type selects author or dynasty filtering, and keyword
     * holds the name to filter by.
     */
    private static void gotoPoemListPage(int type, String keyword) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), PoemListActivity.class);
        intent.putExtra(PoemListActivity.PARAM_TYPE, type);
        intent.putExtra(PoemListActivity.PARAM_KEYWORD, keyword);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoUserGuideActivity() {

    }

    public static void gotoGuidePage() {

    }

    public static void gotoLoginActivity() {
        ActivityUtils.startActivity(LoginActivity.class);
    }
    public static void gotoADPage() {
        ActivityUtils.startActivity(ADActivity.class);
    }

    public static void gotoGamePage(boolean refresh) {
       // Searches the whole activity list for an AppActivity, matched by exact class, so
       // subclasses do not count.
       List<Activity>  list=ActivityUtils.getActivityList();
       if(ObjectUtils.isNotEmpty(list)){
           for (Activity activity:list){
               if(activity.getClass()== AppActivity.class){
                   // Finishes every activity above it but keeps it open (false), then returns so
                   // no second instance starts.
                   ActivityUtils.finishToActivity(activity,false);
                   return;
               }
           }
       }
        // Reached only when no AppActivity exists. False starts it with enter and exit animation
        // ids of 0, i.e. without the transition animation.
        if (refresh) {
            ActivityUtils.startActivity(AppActivity.class);
        } else {
            ActivityUtils.startActivity(AppActivity.class, 0, 0);
        }
    }
}
