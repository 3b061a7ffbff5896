package com.syvetor.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.StringDecoder;

/** A fragment around the app's web view: finds it in its layout and opens the url it was given. */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {

    protected WebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    public void initWebView(@NonNull View view) {
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mQuanWebView != null && !TextUtils.isEmpty(url)) {
            mQuanWebView.loadUrl(url);
        }
    }
}
