package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfo4;
import unnamed.AdManager2;
import unnamed.AnswerContainer;
import unnamed.DebugFlags;
import unnamed.JsInjectContainer;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.ValuePair;
import unnamed.WebPlugin;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements WebPlugin {

    /**
     * Held weakly so the bridge does not keep the container alive. Once the container is
     * collected, getContainer returns null and every bridge call that reads it skips its work.
     */
    public WeakReference<AnswerContainer> containerReference;
    /**
     * Created on the first showSplashInnerA and reused by later ones. hideSplashInnerA refreshes
     * it and sets it back to null, so the next show builds a fresh instance. Both calls touch it
     * only inside ThreadHelper.runOnMain.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Reads an override value from MediaStorePrefs. If reading throws, the exception is printed
     * and the method returns the empty string, which makeSourceCallback treats as no override.
     */
    private String getTestEcpm() {
        String ecpm = "";
        try {
            MediaStorePrefs mediaStorePrefs = MediaStorePrefs.getInstance();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            ecpm = mediaStorePrefs.getString(decode, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }

    /**
     * Adds the ad source's name, id, optional source type and ecpm to result under StringDecoder
     * keys, changing the caller's object in place. With no worker or no ad data it returns and
     * leaves result unchanged, so the message sent next carries only the status fields.
     */
    private void makeSourceCallback(AdManager2 adWorker, JSONObject result) {
        if (adWorker == null) return;
        AdInfo4 adInfo = adWorker.getAdData();
        if (adInfo == null) return;
        String sourceId = adInfo.getId();
        String sourceName = adInfo.getName();
        double ecpm = adInfo.getEcpm();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
            AInfoAdSourceType sourceType = adInfo.getSourceType();
            // The source type is written only when the ad data has one. Because result is reused
            // across callbacks, a type written by an earlier event stays otherwise.
            if (sourceType != null) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType.getType());
            }
            // in debug mode a stored test ecpm, if any, replaces the real one
            if (DebugFlags.isDebug()) {
                String testEcpm = getTestEcpm();
                if (!TextUtils.isEmpty(testEcpm)) {
                    // The override goes in as a string, while the real ecpm in the other branches
                    // goes in as a double, so the JSON type of this field differs between the two
                    // cases.
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                }
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both before setContainer is called and after the referenced container has been
     * garbage collected.
     */
    public AnswerContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * Returns the container's size string, or an empty string when no container is set. The object
     * argument is not read.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject object) {
        AnswerContainer container = getContainer();
        if (container != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String v0 = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    /**
     * Serializes the container's selection boxes with fastjson into a JSON array string for the
     * page. With no container the page gets null, not the empty string that getContainerSize
     * returns.
     */
    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject object) {
        AnswerContainer container = getContainer();
        if (container != null) {
            List selectionBoxes = container.getSelectionBoxes();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(selectionBoxes);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String v3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(selectionBoxes);
        }
        return null;
    }

    /**
     * On the main thread, calls refresh on the current CPOnSPage2 and drops the reference. A hide
     * with no show before it, or a second hide, finds null and does nothing. The payload only has
     * to be non-null.
     */
    @JavascriptInterface
    public void hideSplashInnerA(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        ThreadHelper.runOnMain(() -> {
            if (cpOnSPage2 != null) {
                cpOnSPage2.refresh();
                cpOnSPage2 = null;
            }
        }, false);
    }

    @JavascriptInterface
    public void pageSelect(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        AnswerWebCallbackBean bean = null;
        try {
            // If parsing fails, the error is printed and bean stays null, and that null is still
            // delivered to onPageSelect.
            bean = JSON.parseObject(object.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnswerContainer container = getContainer();
        if (container != null) {
            // Copied into a local that is never reassigned, because the lambda cannot capture
            // bean, which is reassigned inside the try.
            AnswerWebCallbackBean finalBean_container = bean;
            ThreadHelper.postToMain(() -> {
                container.onPageSelect(finalBean_container);
            });
        }
    }

    /**
     * Asks CPOnSPage2's companion to show a preview in the container's view group, keyed by an id
     * read from the payload. It uses no shared cpOnSPage2 instance, so it works before any
     * showSplashInnerA call.
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        AnswerContainer container = getContainer();
        if (container != null) {
            ThreadHelper.runOnMain(() -> {
                ViewGroup group = container.getGroup();
                if (group != null) {
                    // The lambda reads object after the bridge method has returned. optString
                    // yields an empty string when the key is absent.
                    String mainUniqueId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CPOnSPage2.Companion.showPreview(group, mainUniqueId);
                }
            }, false);
        }
    }

    /**
     * This call has no null check on the payload. String.valueOf turns a null object into the text
     * null, so formatting still gets a string and the reset still reaches the container.
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject object) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(object));
        AnswerContainer container = getContainer();
        if (container != null) {
            ThreadHelper.postToMain(() -> {
                container.resetAnswer();
            });
        }
    }

    /**
     * Replaces any earlier reference. Passing null gives a reference whose get returns null, which
     * getContainer treats as no container.
     */
    public void setContainer(AnswerContainer container) {
        containerReference = new WeakReference<>(container);
    }

    /**
     * Parses the payload as a VideoInitBean, the same type videoInit uses, and hands it to
     * setNewChallenge on the main thread. A parse failure is printed and null is passed on.
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        AnswerContainer container = getContainer();
        if (container != null) {
            VideoInitBean bean = null;
            try {
                bean = JSON.parseObject(object.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalBean_container = bean;
            ThreadHelper.runOnMain(() -> {
                container.setNewChallenge(finalBean_container);
            }, false);
        }
    }

    /**
     * Shows an in-page ad through CPOnSPage2 and streams its lifecycle back to the page. Each
     * listener callback writes a status code into one shared result object, adds source details
     * through makeSourceCallback, and sends the object with handler.setProgressData. DSBridge
     * allows setProgressData to be called repeatedly, so a single call from the page receives many
     * updates. handler.complete is not called here.
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject object, CompletionHandler handler) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        AnswerContainer container = getContainer();
        if (container != null) {
            ThreadHelper.runOnMain(() -> {
                AnswerAView adView = null;
                ShowSplashInnerABean splashInner = null;
                // Parsing runs on the main thread. If it fails, splashInner stays null, no
                // AnswerAView is built, and show receives a null view.
                try {
                    splashInner = JSON.parseObject(object.toString(), ShowSplashInnerABean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewGroup group = container.getGroup();
                if (group != null) {
                    // Built from the group's context only when absent. Later shows reuse the same
                    // instance until hideSplashInnerA clears it.
                    if (cpOnSPage2 == null) {
                        cpOnSPage2 = new CPOnSPage2(group.getContext());
                    }
                    if (splashInner != null) {
                        adView = new AnswerAView(group.getContext());
                        adView.bind(splashInner);
                    }
                    String mainUniqueId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Falls back to 5000 when the key is absent or its value cannot be read as a
                    // number. For example, a payload without it passes 5000 to show.
                    long autoCloseDelay = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000);
                    // Every callback below shares this one object. Each event overwrites the
                    // status key but keeps whatever else earlier events added, such as the error
                    // label from onAdShowFailed.
                    JSONObject result = new JSONObject();
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mainUniqueId);
                    } catch (JSONException e) {
                    }
                    cpOnSPage2.show(group, adView, mainUniqueId, autoCloseDelay, new CPOnSPage2.CloseListener() {
                        @Override
                        public void onStimulateSuccess() {
                            super.onStimulateSuccess();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                                // getPresenter comes from CloseListener and supplies the ad worker
                                // whose data is appended. If it returns null, makeSourceCallback
                                // leaves result as it is.
                                makeSourceCallback(getPresenter(), result);

                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            super.onVideoCached();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAdShowFailed(ValuePair error) {
                            super.onAdShowFailed(error);
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getLabel());
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAdShowed() {
                            super.onAdShowed();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            super.onSkippedVideo();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onRewardFinish() {
                            super.onRewardFinish();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onVideoFinish() {
                            super.onVideoFinish();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            super.onAdFailed(error);
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                makeSourceCallback(getPresenter(), result);
                                handler.setProgressData(result.toString());
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            }, false);

        }
    }

    /**
     * Reads a boolean flag, false when absent, and passes it to setCanAnswer directly on the
     * calling thread instead of through ThreadHelper.
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        boolean canAnswer = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerContainer container = getContainer();
        if (container != null) {
            container.setCanAnswer(canAnswer);
        }
    }

    /**
     * The value under the key is a JSON array held as a string. fastjson parses it into
     * DisableTouchAreaBean items, which go straight to setTouchAreas on the calling thread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        String s = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> areaBeans = JSON.parseArray(s, DisableTouchAreaBean.class);
        AnswerContainer container = getContainer();
        if (container != null) {
            container.setTouchAreas(areaBeans);
        }
    }

    /**
     * Reads a boolean, false when the key is missing, and sets the guide's visibility on the main
     * thread.
     */
    @JavascriptInterface
    public void videoGuideAnswer(JSONObject object) {
        if (object == null) {
            return;
        }
        boolean guideAnswer = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerContainer container = getContainer();
        if (container != null) {
            ThreadHelper.runOnMain(() -> {
                container.setGuideVisible(guideAnswer);
            }, false);
        }
    }

    /**
     * Parses the payload into a VideoInitBean and passes it to initVideo on the main thread. If
     * the container is gone, nothing is parsed; a parse failure delivers null.
     */
    @JavascriptInterface
    public void videoInit(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        AnswerContainer container = getContainer();
        if (container != null) {
            VideoInitBean bean = null;
            try {
                bean = JSON.parseObject(object.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalBean_container = bean;
            ThreadHelper.runOnMain(() -> {
                container.initVideo(finalBean_container);
            }, false);
        }
    }

    /**
     * Reads a boolean show flag, false if absent, and sends showVideo to the main thread with
     * postToMain rather than runOnMain, as pageSelect and resetVideoAnswer also do.
     */
    @JavascriptInterface
    public void videoShow(JSONObject object) {
        if (object == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String v1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        boolean show = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerContainer container = getContainer();
        if (container != null) {
            ThreadHelper.postToMain(() -> {
                container.showVideo(show);
            });
        }
    }

    /**
     * Neither WebPlugin hook touches containerReference or cpOnSPage2; those change only through
     * setContainer and the splash calls.
     */
    @Override
    public void onCreate(DWebView webView, JsInjectContainer container) {

    }

    @Override
    public void onDestroy(DWebView webView) {

    }

    /**
     * Accepted from the page but has no effect.
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject object) {
    }
}
