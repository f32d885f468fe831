/*
 * Shows a web page in a WebView with JavaScript and DOM storage on, titles the bar from the page,
 * and lets the page ask for a photo. The bridge calls operate, which checks the permission and
 * starts the camera or gallery through PhotoUtils. The answer arrives in onActivityResult, which
 * picks imageUri (camera) or the returned data (gallery), compresses the picture on the
 * ThreadPoolManager pool and hands it to the page through callPage on the main thread. imageUri is
 * shared between the camera branch of operate and onActivityResult, so a camera result is read
 * from the file this instance chose. onDestroy nulls webView, and callPage then drops late
 * results.
 */
package com.brisaren.chaoka.ui.web;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisaren.chaoka.BuildConfig;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.JsBridgeInterface;
import com.brisaren.chaoka.base.PermissionActivity;
import com.brisaren.chaoka.utils.ImageUtil;
import com.brisaren.chaoka.utils.PhotoUtils;
import com.brisaren.chaoka.utils.ThreadPoolManager;
import com.brisaren.chaoka.utils.ToastUtils;
import com.brisaren.chaoka.widget.MJTitleBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Web page screen. Extras (Strings): "type", "url"; type "1" (operator page) comes with "extdata"
 * and "loginParams" and type "2" (loan page) with "keys" instead of a url, and the address is then
 * built on {@link #webHost}. The page reaches the app through {@link JsBridgeInterface}
 * (script name "android"); a picture it asks for comes back via window.nativePhotoCallback(dataUri).
 */
public class WebViewActivity extends PermissionActivity {

    /**
     * Used both as the bridge's argument to operate and as the startActivityForResult request
     * codes, so onActivityResult can tell camera from gallery.
     */
    public static final int OPEN_GALLERY = 1;
    public static final int TAKE_PHOTO = 2;

    /**
     * Host of the pages built here; BuildConfig.WEB_HOST unless a run points it elsewhere.
     */
    public static String webHost = BuildConfig.WEB_HOST;

    /**
     * Set to null in onDestroy; callPage checks for that so a picture finished after the screen
     * closed is dropped.
     */
    protected WebView webView;
    private MJTitleBar titleBar;
    /**
     * The camera app gets no way to return the picture except by writing here, so this field is
     * set before the launch and read back in onActivityResult.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsBridgeInterface(this), "android");
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        // Loaded last, after JavaScript, storage and the bridge are set, so the first page can
        // already call "android".
        webView.loadUrl(pageUrl());
    }

    /**
     * The "url" extra, or for types "1" and "2" without one the page built on webHost.
     */
    private String pageUrl() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String url = intent.getStringExtra("url");
        // An explicit url wins over type, so type "2" with a url loads that url.
        if (TextUtils.isEmpty(url)) {
            if ("1".equals(type)) {//运营商授权
                // extdata "a b" and no loginParams give webHost +
                // "operator?extdata=a+b&loginParams=".
                url = webHost + "operator?extdata=" + encode(intent.getStringExtra("extdata"))
                        + "&loginParams=" + encode(intent.getStringExtra("loginParams"));
            } else if ("2".equals(type)) {//借款确认
                url = webHost + "loan?keys=" + encode(intent.getStringExtra("keys"));
            }
        }
        // Any other type without a url gives null here.
        return url;
    }

    private static String encode(String value) {
        try {
            // A missing extra becomes an empty parameter.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Called by the bridge (OPEN_GALLERY or TAKE_PHOTO), possibly off the main thread.
     */
    public void operate(int what) {
        // Permission prompts and activity launches run on the main thread whatever thread the
        // bridge called from.
        runOnUiThread(() -> {
            if (what == TAKE_PHOTO) {
                checkPermission(new CheckPermListener() {
                    @Override
                    public void Granted() {
                        // getExternalCacheDir can return null when shared storage is unavailable,
                        // so the internal cache is the fallback; the millisecond time names each
                        // new file.
                        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                        File file = new File(dir, System.currentTimeMillis() + ".jpg");
                        imageUri = Uri.fromFile(file);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".path", file);
                        }
                        PhotoUtils.takePicture(WebViewActivity.this, imageUri, TAKE_PHOTO);
                    }

                    // On refusal the page gets no callback.
                    @Override
                    public void Denied() {
                    }
                }, "请求获取拍照权限", Manifest.permission.CAMERA);
            } else if (what == OPEN_GALLERY) {
                checkPermission(new CheckPermListener() {
                    @Override
                    public void Granted() {
                        PhotoUtils.openPic(WebViewActivity.this, OPEN_GALLERY);
                    }

                    @Override
                    public void Denied() {
                    }
                }, "请求获取存储卡权限", Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass.
        if (requestCode != TAKE_PHOTO && requestCode != OPEN_GALLERY) {
            return;
        }
        // A cancelled camera or gallery gives neither callback nor toast.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera returns no data; the picture is in the file at imageUri. The gallery returns
        // its Uri as data.
        Uri uri = requestCode == TAKE_PHOTO ? imageUri : (data != null ? data.getData() : null);
        if (uri == null) {
            ToastUtils.show("读取图片出错");
            return;
        }
        // Decoding and compressing run on a pool thread; the page gets a base64 data uri.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // A Uri with no decodable image gives null, and encoding it then throws into the
                // catch below, so the user sees the same toast.
                Bitmap bitmap = ImageUtil.compressBitmapFormUri(WebViewActivity.this, uri, 80);
                // The prefix says png because bitmapToBase64NONseal writes PNG, even though the
                // picture went through JPEG at quality 80 first.
                String dataUri = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(bitmap);
                // Base64 without line breaks has no quote or newline, so it fits inside the
                // single-quoted literal; the && guard skips pages that define no
                // nativePhotoCallback.
                runOnUiThread(() -> callPage("window.nativePhotoCallback && window.nativePhotoCallback('" + dataUri + "')"));
            } catch (Exception e) {
                // This runs on a pool thread; ToastUtils posts to the main thread itself.
                ToastUtils.show("读取图片出错");
            }
        });
    }

    private void callPage(String script) {
        if (webView == null) {
            return;
        }
        // evaluateJavascript exists from KitKat; older versions run the script as a javascript:
        // URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; on the first page it falls through and the activity
        // handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the field is cleared, and the null tells callPage the
        // screen is gone.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
