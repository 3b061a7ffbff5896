package com.syvetor.answer.web;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import wendu.dsbridge.DWebView;

/** The answer page's web view (a DSBridge web view); it knows the fragment that shows it. */
public class VideoQuanWebView extends DWebView {

    private Fragment fragment;

    public VideoQuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
