package com.brisaren.chaoka.ui.home.fragment.ku;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisaren.chaoka.ui.web.WebViewActivity;
import com.brisaren.chaoka.R;
import com.brisaren.chaoka.base.BaseFragment;
import com.brisaren.chaoka.base.JsBridgeInterface;

/**
 * Tab 1: the web home page, with the JS bridge so the page can call into the app.
 */
public class KuFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_ku;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridgeInterface(getActivity()), "android");
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebViewActivity.webHost);
    }
}
