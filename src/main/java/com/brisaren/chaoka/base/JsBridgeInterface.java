/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, and each one acts on
 * the Activity given to the constructor. A page can check that it runs in the app, share content,
 * ask for a photo source, close the screen or open another screen. Methods that switch on a String
 * do nothing for values they don't know, and throw NullPointerException for null.
 */
package com.brisaren.chaoka.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.baseinfo.person.FaceActivity;
import com.brisaren.chaoka.ui.fetch.FetchMoneyActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.utils.ShareUtils;
import com.brisaren.chaoka.utils.ToastUtils;

public class JsBridgeInterface {
    private Activity act;
    private ShareUtils shareUtils;

    public JsBridgeInterface(Activity mAct) {
        this.act = mAct;
        shareUtils = new ShareUtils();
    }

    @JavascriptInterface
    public boolean isNative() {
        return true;
    }

    @JavascriptInterface
    public void superShare(String desc, String image, String url, String title, String params) {
        // The check uses the application context from MyApplication, but sharing needs the
        // Activity; if the check fails, only a toast is shown.
        if (shareUtils.isWeixinAvilible(MyApplication.mContext)) {
            shareUtils.share(desc, image, url, title, params, act);
        } else {
            ToastUtils.show("请先安装微信!");
        }

    }

    @JavascriptInterface
    public void photoNativeOperate(String data) {
        // Only a WebViewActivity or FaceActivity host handles "gallery" or "camera"; any other
        // host or value is ignored. Both branches pass WebViewActivity's constants.
        if (act instanceof WebViewActivity) {
            switch (data) {
                case "gallery":
                    ((WebViewActivity) act).operate(WebViewActivity.OPEN_GALLERY);
                    break;
                case "camera":
                    ((WebViewActivity) act).operate(WebViewActivity.TAKE_PHOTO);
                    break;
            }
        } else if (act instanceof FaceActivity) {

            switch (data) {
                case "gallery":
                    ((FaceActivity) act).operate(WebViewActivity.OPEN_GALLERY);
                    break;
                case "camera":
                    ((FaceActivity) act).operate(WebViewActivity.TAKE_PHOTO);
                    break;
            }
        }


    }

    @JavascriptInterface
    public void closeWebView() {
        // Finishes the whole hosting Activity, whatever its class.
        act.finish();
    }

    @JavascriptInterface
    public void openNativeActivity(String data) {
        Intent intent = new Intent();
        // "login", "borrow" and "main" first close every screen except MainActivity;
        // "bind_bank_card" and "withdrawal" keep the current stack.
        switch (data) {
            case "login":
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
                intent.setClass(act, LoginActivity.class);
                break;
            case "borrow":
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
                intent.setClass(act, BorrowRecordActivity.class);
                break;
            case "bind_bank_card":
                Bundle bundle = new Bundle();
                // Marks a first-time binding: GlobalParams.BIND_BANK_CARD, which is 1.
                bundle.putInt("type", GlobalParams.BIND_BANK_CARD);
                intent.setClass(act, BankBindActivity.class);
                intent.putExtras(bundle);
                break;
            case "main":
                MyApplication.finishAllActivityExceptMain(MainActivity.class);
                break;
            case "withdrawal":
                intent.setClass(act, FetchMoneyActivity.class);
                break;
        }
        // "main" and unknown values name no screen: the main screen is what stays open.
        if (intent.getComponent() != null) {
            act.startActivity(intent);
        }
    }
}
