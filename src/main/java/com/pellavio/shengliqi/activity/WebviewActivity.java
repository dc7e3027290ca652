/*
 * Shows a web page whose address and heading arrive as the "url" and "title" intent extras.
 * onCreate binds the views and the back button, then initView configures the LollipopFixedWebView
 * and loads the page; onDestroy destroys the web view.
 */
package com.pellavio.shengliqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.view.LollipopFixedWebView;

public class WebviewActivity extends Activity {

    private ImageButton mBack;
    private TextView mTitle;

    private String url;
    private LollipopFixedWebView mWebview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        mWebview = findViewById(R.id.webView);
        mTitle = findViewById(R.id.webview_title);
        mBack = findViewById(R.id.webview_back);

        mTitle.setText(title);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();

    }


    public void initView() {
        // Draws the web view in software instead of using a hardware layer.
        mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        mWebview.getSettings().setJavaScriptEnabled(true); //设置WebView是否支持Javascript
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);// 设置支持插件
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口

        mWebview.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mWebview.getSettings().setAllowFileAccess(true); //允许访问文件数据
        mWebview.getSettings().setSupportZoom(true);  // 支持缩放
        mWebview.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        mWebview.getSettings().setGeolocationEnabled(true);//启用定位
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setDatabaseEnabled(true);//启用数据库存储

        // A plain WebViewClient keeps link navigation inside this view instead of passing it to
        // another app.
        mWebview.setWebViewClient(new WebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, lets a page served over HTTPS also load HTTP content.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebview.getSettings().setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        // Loading comes last, so every setting above already applies to the first page.
        mWebview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroying the web view releases its resources once the activity goes away.
        if (mWebview != null){
            mWebview.destroy();
        }
    }
}
