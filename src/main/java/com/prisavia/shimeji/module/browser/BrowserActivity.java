/*
 * Shows a URL inside an in-app WebView, or hands non-web links off to other apps. A caller
 * launches it through start with the URL as an intent extra. onCreate sets up the toolbar and
 * WebView, subscribes to the view model's close event, and then routes the intent through
 * handleIntent; onNewIntent routes later intents the same way. Page titles flow from the
 * WebChromeClient into BrowserViewModel, and a close event from the view model finishes the
 * activity. observeViewModel and the title callback dereference viewModel, so initData has to have
 * assigned it before they run.
 */
package com.prisavia.shimeji.module.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import com.prisavia.shimeji.databinding.ActivityBrowserBinding;
import com.gyf.immersionbar.ImmersionBar;

@AndroidEntryPoint
public class BrowserActivity extends Hilt_BrowserActivity<ActivityBrowserBinding> {

    /**
     * Intent extra key shared by start and handleIntent. The value may be any URI string, not only
     * an http one.
     */
    public static final String EXTRA_BROWSER_URL = "key_browser_url";

    public BrowserViewModel viewModel;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);

        // An application or service context has no task to join, so NEW_TASK is required for
        // startActivity to succeed from it.
        if (!(context instanceof Activity)) {

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }
        intent.putExtra(EXTRA_BROWSER_URL, url);
        context.startActivity(intent);


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        observeViewModel();
        // The WebView is configured and the close observer attached before any URL is loaded.
        handleIntent(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running instance is routed the same way. getIntent() still
        // returns the first intent, because setIntent is not called.
        handleIntent(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        // 支持响应式
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 启用DOM存储API
        settings.setDomStorageEnabled(true);
        // 缓存模式，优先使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // Compatibility mode lets an https page load some http subresources, such as images, the
        // way a regular browser would.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Navigation to http(s) stays in this WebView, and every other scheme is sent to an
        // external app.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                // 判断是否是http/https协议
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // 正常加载网页
                    binding.webView.loadUrl(url);
                    return true; // 已自行加载
                } else {
                    // 其他协议（如market://, tel:等），交给外部应用处理
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no activity can handle the URI, startActivity throws. Returning false
                        // then lets the WebView try the URL itself.
                        startActivity(intent);
                        return true; // 已处理
                    } catch (Exception e) {
                        // 没有应用可以处理该Intent
                        return false;
                    }
                }

            }

        });

        // Each page title the WebView receives is pushed into BrowserViewModel.title.
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                viewModel.setTitle(title);
            }

        });

    }


    public final void observeViewModel() {
        // Any emission of the close event finishes the activity, and the payload is ignored.
        viewModel.getCloseEvent().observe(this, this::onCloseRequested);
    }

    private void onCloseRequested(Object object) {
        finish();
    }

    @Override
    public void configImmersionBar(@NonNull ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true);
    }

    public final void setupToolbar() {
        applyTopMargin(binding.toolbar);
        setupWebView();
    }

    public final void handleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_BROWSER_URL);
        // A missing or empty extra leaves the WebView blank and the activity open.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isHttpUrl(url)) {
            binding.webView.loadUrl(url);
        } else {
            try {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            finish();
        }

    }

    public boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String upperCaseURL = url.toUpperCase();
        return upperCaseURL.startsWith("HTTP://") || upperCaseURL.startsWith("HTTPS://");
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void initData() {
        // Also hands the view model to the data-binding layout.
        viewModel = getViewModelProvider().get(BrowserViewModel.class);
        binding.setViewModel(viewModel);
    }


}
