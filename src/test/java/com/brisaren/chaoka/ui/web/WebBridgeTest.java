/*
 * Checks the web screen and the JavaScript bridge it registers under the name "android". It covers
 * how the page address is chosen from the extras, which native screen each bridge action opens,
 * sharing, and sending a gallery picture back to the page. The tests call bridge methods directly
 * on the object the WebView holds, the same one page scripts would call. Results are read from the
 * host's started-intent queue, the shadow WebView and toasts.
 */
package com.brisaren.chaoka.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.brisaren.chaoka.R;
import com.brisaren.chaoka.ServerTest;
import com.brisaren.chaoka.base.GlobalParams;
import com.brisaren.chaoka.base.JsBridgeInterface;
import com.brisaren.chaoka.host.Host;
import com.brisaren.chaoka.ui.MainActivity;
import com.brisaren.chaoka.ui.account.LoginActivity;
import com.brisaren.chaoka.ui.bank.bind.BankBindActivity;
import com.brisaren.chaoka.ui.fetch.FetchMoneyActivity;
import com.brisaren.chaoka.ui.record.BorrowRecordActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebBridgeTest extends ServerTest {

    /**
     * Starts the web screen with a type and one extra; the type decides which extra is read.
     */
    private WebViewActivity open(String type, String extraName, String extraValue) {
        return Host.launch(new Intent(Host.app(), WebViewActivity.class)
                .putExtra("type", type).putExtra(extraName, extraValue));
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    private static JsBridgeInterface bridge(Activity activity) {
        // Returns the object registered under "android", cast to the bridge type.
        return (JsBridgeInterface) web(activity).getJavascriptInterface("android");
    }

    private static String startedClass() {
        Intent next = Host.nextStarted();
        // Null when nothing has started since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pageAddressFromUrlOrBuiltOnWebHost() {
        assertEquals(server.baseUrl() + "web/item?kind=news&id=1",
                web(open("8", "url", server.baseUrl() + "web/item?kind=news&id=1")).getLastLoadedUrl());
        // Type "2" builds the loan page on the server's web path from keys and form-encodes it: "K
        // 1&2" becomes K+1%262, where the space turns into + and & into %26.
        assertEquals(server.baseUrl() + "web/loan?keys=K+1%262", web(open("2", "keys", "K 1&2")).getLastLoadedUrl());
    }

    @Test
    public void bridgeOpensNativeScreens() {
        Activity main = Host.launch(new Intent(Host.app(), MainActivity.class));
        // Drains the intent the main screen started on launch, so later reads see only what the
        // bridge starts.
        Host.nextStarted();
        WebViewActivity page = open("8", "url", server.baseUrl() + "web/credit");
        JsBridgeInterface bridge = bridge(page);
        assertTrue(bridge.isNative());

        bridge.openNativeActivity("login");
        assertEquals(LoginActivity.class.getName(), startedClass());
        assertTrue("the pages above the main screen close", page.isFinishing());
        bridge.openNativeActivity("borrow");
        assertEquals(BorrowRecordActivity.class.getName(), startedClass());
        bridge.openNativeActivity("withdrawal");
        // The "withdrawal" action opens FetchMoneyActivity, not the withdraw screen.
        assertEquals(FetchMoneyActivity.class.getName(), startedClass());
        bridge.openNativeActivity("bind_bank_card");
        Intent bind = Host.nextStarted();
        assertEquals(BankBindActivity.class.getName(), bind.getComponent().getClassName());
        // The bank binding screen gets the bind mode as an int extra, read with 0 as the default.
        assertEquals(GlobalParams.BIND_BANK_CARD, bind.getIntExtra("type", 0));

        WebViewActivity other = open("8", "url", server.baseUrl() + "web/credit");
        // With the main screen below, "main" starts nothing and only closes the page over it.
        bridge(other).openNativeActivity("main");
        assertNull("nothing new starts", startedClass());
        assertTrue(other.isFinishing());
        assertFalse(main.isFinishing());

        WebViewActivity closing = open("8", "url", server.baseUrl() + "web/credit");
        bridge(closing).closeWebView();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void shareNeedsWeChat() {
        WebViewActivity page = open("8", "url", server.baseUrl() + "web/credit");
        // No package with the required name is installed yet, so sharing only shows the toast.
        bridge(page).superShare("0", "邀请好友", "", "", "");
        Host.settle(100);
        assertEquals("请先安装微信!", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // Installs a package with that name through the shadow package manager, so the share check
        // passes.
        shadowOf(Host.app().getPackageManager()).installPackage(weChat);
        bridge(page).superShare("0", "邀请好友", "", "", "");
        // ShareAction.last is read as the share action the bridge created; choosing a platform
        // completes the share with the page's text.
        ShareAction board = ShareAction.last;
        assertTrue(board.opened);
        board.choose(SHARE_MEDIA.WEIXIN);
        assertEquals("邀请好友", ShareAction.last.text);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertTrue(ShareAction.last.shared);
    }

    @Test
    public void galleryPictureGoesBackToThePage() throws Exception {
        // The gallery action needs read access to storage.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity page = open("8", "url", server.baseUrl() + "web/credit");
        bridge(page).photoNativeOperate("gallery");
        Host.settle(100);
        // The pick is started for a result, so it is read from that queue and not from the plain
        // one.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(Host.app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 40 by 30 JPEG to the cache; the pick result points at this file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Host.waitFor(() -> web(page).getLastEvaluatedJavascript() != null, 5000));
        // The page receives the picture through nativePhotoCallback as a PNG data URL, even though
        // the picked file is a JPEG.
        assertTrue(web(page).getLastEvaluatedJavascript().contains("nativePhotoCallback('data:image/png;base64,"));
    }
}
