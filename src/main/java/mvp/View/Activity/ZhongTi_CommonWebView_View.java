/*
 * Shows any web page in a WebView. getBundleValue reads url and processName, initActionBar uses
 * processName as the toolbar title, and init loads the url, falling back to the page's own title
 * when processName is absent. Back steps through the page history before it leaves the screen.
 */
package mvp.View.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_CommonWebView_Contract;
import mvp.Presenter.Activity.ZhongTi_CommonWebView_Presenter;

/**
 * 公用webview：打开 url 的页面，标题为 processName（没有时用网页的标题）
 */
@Route(path = "/ARouterHttp/zhongti/CommonWebView")
public class ZhongTi_CommonWebView_View extends BaseActivity<ZhongTi_CommonWebView_Contract.View, ZhongTi_CommonWebView_Presenter> implements ZhongTi_CommonWebView_Contract.View {

    private WebView webView;
    private String url;
    private String processName;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            url = bundle.getString("url");
            processName = bundle.getString("processName");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_common_webview_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void init() {
        // JavaScript and DOM storage are enabled so that pages relying on scripts and local
        // storage can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Titles arrive after loading and can change from page to page; each one replaces the
        // toolbar text, but only while processName is null.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (processName == null) {
                    toolbar_title.setText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    protected void initActionBar() {
        // A null processName gives an empty title until onReceivedTitle fills it.
        setActionBar(processName == null ? "" : processName, R.color.text_typeface_1, R.color.white, true, true);
        // Loads the font from assets each time the screen is created; if the file is missing
        // there, createFromAsset fails.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public ZhongTi_CommonWebView_Presenter initPresenter() {
        return new ZhongTi_CommonWebView_Presenter();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while one exists, and closes the activity only at the
        // start of the history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
