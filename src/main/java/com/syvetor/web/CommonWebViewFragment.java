package com.syvetor.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.widget.FeedAdContainerView;

import unnamed.ActivityAdManager;
import unnamed.DebugFlags;
import unnamed.FeedAdManager;
import unnamed.HandlerChain2;
import unnamed.ProviderCheck;
import unnamed.ResponseChecker;
import unnamed.SchemeJumpHandler;
import unnamed.StringDecoder;
import unnamed.WebOpenHandler;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

/**
 * A fragment around the app's web view: finds it in its layout, sets it up with the page's general JS API and its ad API
 * (the page's ad tasks, and its feed ads in a layer over the web view) and opens the url it was given. A link the page
 * opens goes through the URL handler chain, then out of the page where it belongs.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment implements WebViewUtils.PageLoadListener {

    protected DWebView mQuanWebView;

    // the page's ad jobs (AdJsApi), ended with the view
    private ActivityAdManager pageAds;
    private FeedAdManager feedAds;

    private final HandlerChain2 urlHandlers = chain(new ResponseChecker(), new WebOpenHandler(), new SchemeJumpHandler(), new ProviderCheck());

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    public void initWebView(@NonNull View view) {
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        if (mQuanWebView != null) {
            WebViewUtils.setupWebView(mQuanWebView, DebugFlags.isDebug(), this);
            WebViewUtils.registerWebView(mQuanWebView);
            mQuanWebView.addJavascriptObject(new CommonJsApi(requireActivity()), StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageAds = new ActivityAdManager(requireActivity());
            feedAds = new FeedAdManager(layFeedAdContainerOver(mQuanWebView), requireActivity());
            mQuanWebView.addJavascriptObject(new AdJsApi(pageAds, feedAds), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mQuanWebView != null && !TextUtils.isEmpty(url)) {
            mQuanWebView.loadUrl(url);
        }
    }

    // the layer the page's feed ads sit in: over the web view, in its place (a touch off its ads goes on to the page)
    private static FeedAdContainerView layFeedAdContainerOver(WebView webView) {
        FeedAdContainerView layer = new FeedAdContainerView(webView.getContext());
        if (webView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            ViewGroup.LayoutParams place = webView.getLayoutParams();
            parent.addView(layer, parent.indexOfChild(webView) + 1, place instanceof ViewGroup.MarginLayoutParams
                    ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) place) : new ViewGroup.LayoutParams(place));
        }
        return layer;
    }

    @Override
    public void onDestroyView() {
        if (pageAds != null) {
            pageAds.destroy();
            pageAds = null;
        }
        if (feedAds != null) {
            feedAds.destroy();
            feedAds = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return urlHandlers.handle(webView.getContext(), url) || WebViewUtils.openExternalUrl(webView.getContext(), url);
    }

    @Override
    public void onPageLoaded(WebView webView, String url) {
    }

    private static HandlerChain2 chain(HandlerChain2... links) {
        for (int i = 1; i < links.length; i++) {
            links[i - 1].setNext(links[i]);
        }
        return links[0];
    }
}
