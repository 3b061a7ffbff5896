package com.syvetor.answer.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** The answer page's web view; it knows the fragment that shows it. */
public class VideoQuanWebView extends WebView {

    private Fragment fragment;

    public VideoQuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
