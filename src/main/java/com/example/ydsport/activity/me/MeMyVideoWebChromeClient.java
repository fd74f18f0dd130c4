/*
 * Drives full-screen video for MeMyVideoWebAct's WebView by writing straight into the activity's
 * shared fields customView, customViewCallback, videoContainer and webView. onShowCustomView moves
 * the player view into videoContainer in landscape. onHideCustomView reverses this back to
 * portrait and the page. The poster bitmap and the loading view are each built once and reused.
 */
package com.example.ydsport.activity.me;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.ydsport.R;

public class MeMyVideoWebChromeClient extends WebChromeClient {
    final MeMyVideoWebAct activity;
    /**
     * Decoded lazily on the first getDefaultVideoPoster call and then kept for the life of this
     * client.
     */
    private Bitmap defaultPoster = null;
    private View loadingView = null;

    public MeMyVideoWebChromeClient(MeMyVideoWebAct activity) {
        this.activity = activity;
    }

    /**
     * The WebView asks for this image while a video has no poster of its own.
     */
    public Bitmap getDefaultVideoPoster() {
        if (this.defaultPoster == null) {
            this.defaultPoster = BitmapFactory.decodeResource(
                    this.activity.getResources(),
                    R.drawable.videoicon);
        }
        return this.defaultPoster;
    }

    public View getVideoLoadingProgressView() {
        if (this.loadingView == null) {
            // The activity's own progress bar is hidden the first time so that it does not show
            // alongside the video loading view.
            this.activity.progressBar.setVisibility(View.GONE);
            this.loadingView = LayoutInflater.from(this.activity.hostActivity).inflate(R.layout.video_loading_progress, null);
        }
        return this.loadingView;
    }

    /**
     * Does nothing when no custom view is showing, so repeated hide calls are harmless.
     */
    public void onHideCustomView() {
        if (this.activity.customView != null) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.activity.customView.setVisibility(View.GONE);
            this.activity.videoContainer.removeView(this.activity.customView);
            this.activity.customView = null;
            this.activity.videoContainer.setVisibility(View.GONE);
            // Tells the WebView the full-screen view is gone only after it has been removed from
            // the container and the field cleared.
            this.activity.customViewCallback.onCustomViewHidden();
            this.activity.webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the page title onto the host activity's title bar.
     */
    public void onReceivedTitle(WebView view, String title) {
        this.activity.hostActivity.setTitle(title);
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.activity.isFullScreen);
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        this.activity.webView.setVisibility(View.GONE);
        // Only one custom view is kept: if one is already present, the new one is refused at once
        // through its callback.
        if (this.activity.customView != null) {
            callback.onCustomViewHidden();
        } else {
            // The view stays in videoContainer until onHideCustomView removes it; the stored
            // callback is what that method uses to report the hide.
            this.activity.videoContainer.addView(view);
            this.activity.customView = view;
            this.activity.customViewCallback = callback;
            this.activity.videoContainer.setVisibility(View.VISIBLE);
        }
    }
}
