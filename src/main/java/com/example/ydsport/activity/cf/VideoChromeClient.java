/*
 * Chrome client for CfWebViewActivity's web view that moves full-screen video into
 * activity.videoView. onShowCustomView forces landscape, hides the web view and keeps the view and
 * callback on the activity. onHideCustomView undoes each step and notifies the callback, and page
 * titles become the activity title.
 */
package com.example.ydsport.activity.cf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.ydsport.R;

/**
 * 处理网页中的全屏视频、视频加载视图和页面标题
 *
 */
public class VideoChromeClient extends WebChromeClient {
    private Bitmap posterBitmap;

    private View loadingView;
    final  CfWebViewActivity activity;

    public VideoChromeClient(final CfWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    public Bitmap getDefaultVideoPoster() {
        // The poster is decoded once and cached for later calls.
        if (posterBitmap == null) {
            posterBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.videoicon);
        }
        return posterBitmap;
    }

    public View getVideoLoadingProgressView() {
        if (loadingView == null) {
            // The title bar is hidden only on the first call, when the view is inflated; later
            // calls return the cached view without touching it.
            activity.titleLayout.setVisibility(View.GONE);
            loadingView = LayoutInflater.from(activity).inflate(R.layout.video_loading_progress, null);
        }
        return loadingView;
    }

    public void onHideCustomView() {
        // With no custom view showing there is nothing to undo.
        if (activity.customView == null)
            return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.customView.setVisibility(View.GONE);
        activity.videoView.removeView(activity.customView);
        activity.customView = null;
        activity.videoView.setVisibility(View.GONE);
        activity.customViewCallback.onCustomViewHidden();
        activity.webView.setVisibility(View.VISIBLE);
    }

    public void onReceivedTitle(WebView webView, String title) {
        ((CfWebViewActivity) activity).setTitle(title);
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.isPortrait.booleanValue();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // if a view already exists then immediately terminate the new one
        activity.webView.setVisibility(View.GONE);
        // The landscape request and the hidden web view are applied before this check, so a second
        // request still changes both.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.videoView.addView(view);
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.videoView.setVisibility(View.VISIBLE);
    }
}
