package com.syvetor.web;

import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityAdManager;
import unnamed.AdStateCallback;
import unnamed.FeedAdManager;
import unnamed.ThreadHelper;
import wendu.dsbridge.CompletionHandler;

/**
 * The page's ad API (a DSBridge JS-API object, added by CommonWebViewFragment): the page's own ad tasks
 * (ActivityAdManager) and the feed ads it places over itself (FeedAdManager, in the fragment's FeedAdContainerView).
 * Each method hands the page's call to the member of the same job and name (the feed ad's load is loadFeedAd) on the
 * main thread (the bridge calls from its own); an ad's states (loaded, showed, clicked, closed, failed, …) reach the page
 * as progress data of its load call, since an ad answers more than once; a member's yes or no completes the call.
 */
public class AdJsApi {

    private final ActivityAdManager pageAds;
    private final FeedAdManager feedAds;

    public AdJsApi(ActivityAdManager pageAds, FeedAdManager feedAds) {
        this.pageAds = pageAds;
        this.feedAds = feedAds;
    }

    // the page's ad tasks

    @JavascriptInterface
    public void loadAd(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> {
            try {
                pageAds.loadAd(data, answer(handler));
            } catch (JSONException e) {
                e.printStackTrace();
                handler.complete();
            }
        }, false);
    }

    @JavascriptInterface
    public void showIfReady(JSONObject data) {
        ThreadHelper.runOnMain(() -> {
            try {
                pageAds.showIfReady(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, false);
    }

    // shows the ad; the call completes when the ad's show ends the way the manager waits for (its pending action)
    @JavascriptInterface
    public void registerRunnable(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> pageAds.registerRunnable(data, handler::complete), false);
    }

    @JavascriptInterface
    public void dispatchShow(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> handler.complete(pageAds.dispatchShow(data)), false);
    }

    @JavascriptInterface
    public void dispatchClose(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> handler.complete(pageAds.dispatchClose(data)), false);
    }

    // the feed ads over the page

    @JavascriptInterface
    public void loadFeedAd(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> {
            try {
                feedAds.loadAd(data, answer(handler));
            } catch (JSONException e) {
                e.printStackTrace();
                handler.complete();
            }
        }, false);
    }

    @JavascriptInterface
    public void notifyAdShown(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> handler.complete(feedAds.notifyAdShown(data)), false);
    }

    @JavascriptInterface
    public void notifyAdHidden(JSONObject data, CompletionHandler handler) {
        ThreadHelper.runOnMain(() -> handler.complete(feedAds.notifyAdHidden(data)), false);
    }

    @JavascriptInterface
    public void updateAdPosition(JSONObject data) {
        ThreadHelper.runOnMain(() -> feedAds.updateAdPosition(data), false);
    }

    @JavascriptInterface
    public void updateVisibility(JSONObject data) {
        ThreadHelper.runOnMain(() -> feedAds.updateVisibility(data), false);
    }

    // each state the ad answers, as the load call's progress data
    @SuppressWarnings("unchecked")
    private static AdStateCallback answer(CompletionHandler handler) {
        return handler::setProgressData;
    }
}
