/*
 * Places feed ads inside a FeedAdContainerView for a caller that sends JSON messages and gets JSON
 * strings back. loadAd creates or reuses one AdTask per ad id, attaches a listener that reports
 * load, failure, click, close, show and measured size through an AdStateCallback, and starts
 * loading. Three maps keyed by ad id share state across calls: adItems holds the tasks,
 * clickedFlags marks which ads have finished loading, and visibilityFlags keeps the last
 * visibility sent by updateAdPosition. After destroy, the load and failure callbacks,
 * updateAdPosition and updateVisibility return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//Feed 广告管理器
public class FeedAdManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private FeedAdContainerView container;
    /**
     * Holds one task per ad id; loadAd adds entries, and only destroy removes them, by clearing
     * the whole map.
     */
    private HashMap<String, AdTask> adItems = new HashMap<>();
    /**
     * Set to false at the start of every loadAd and to true in onAdLoaded, so updateAdPosition
     * ignores an ad until its current load has succeeded.
     */
    private HashMap<String, Boolean> clickedFlags = new HashMap<>(); // 记录每个广告是否已加载完成
    /**
     * Written by updateAdPosition even for ids that have no task yet; read by updateVisibility and
     * onAdShowed, where a missing entry counts as hidden.
     */
    private HashMap<String, Boolean> visibilityFlags = new HashMap<>(); // 记录每个广告是否可见
    private Activity activity;
    /**
     * Window offset of the container, read once in the constructor and added to every position in
     * updateAdPosition; it is not refreshed if the container later moves.
     */
    private final int[] containerLocation;
    /**
     * Set only by destroy and never reset, so a destroyed manager cannot be brought back into use.
     */
    private boolean destroyed;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;

        // 只在创建container时获取一次坐标
        int[] lp = new int[2];
        containerLocation = lp;
        lp[0] = 0;
        lp[1] = 0;
        container.getLocationInWindow(containerLocation);
    }

    /**
     * Resumes the task for the ad id in paramsJs and returns true; returns false when paramsJs is
     * null, the id is empty, or loadAd never created a task for that id.
     */
    public boolean notifyAdShown(JSONObject paramsJs) {
        if (paramsJs == null) return false;
        String adId = paramsJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) return false;

        AdTask adTask = adItems.get(adId);
        if (adTask != null) {
            adTask.resume();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirror of notifyAdShown that pauses the task instead of resuming it, with the same false
     * cases.
     */
    public boolean notifyAdHidden(JSONObject paramsJs) {
        if (paramsJs == null) return false;
        String adId = paramsJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(adId)) return false;

        AdTask adTask = adItems.get(adId);
        if (adTask != null) {
            adTask.pause();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts the dp coordinates to pixels, offsets them by the container's window position and
     * moves the ad's root view there; for example, an x that converts to 100 px with
     * containerLocation[0] of 20 places the view at x = 120.
     */
    public void updateAdPosition(JSONObject paramsJs) {
        if (paramsJs == null) return;

        int xDp = DisplayUtils.dpToPxRounded((float) paramsJs.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int yDp = DisplayUtils.dpToPxRounded((float) paramsJs.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = paramsJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = paramsJs.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean clip = paramsJs.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 存储可见性状态
        visibilityFlags.put(adId, visible);

        // Visibility is stored before the checks below, so a value sent before loading finishes is
        // still applied later by updateVisibility or onAdShowed.
        AdTask adTask = adItems.get(adId);

        // Boolean.TRUE.equals treats a missing flag the same as false, so ids with no completed
        // load are skipped.
        if (adTask == null || !Boolean.TRUE.equals(clickedFlags.get(adId))) {
            // 未加载完成时不更新位置
            return;
        }

        if (destroyed) return;
        AdRequest adParams = adTask.getRequest();
        if (adParams == null) return;

        ViewGroup rootViewGroup = adParams.getContainer();
        if (rootViewGroup == null) {
            return;
        }

        container.updateAdView(rootViewGroup, xDp + containerLocation[0], yDp + containerLocation[1], visible, clip);
    }

    /**
     * Applies the last visibility stored by updateAdPosition to the ad's root view, defaulting to
     * hidden, then resumes the task when visible or pauses it otherwise.
     */
    public void updateVisibility(JSONObject paramsJs) {
        if (destroyed) return;
        if (adItems == null) return;
        String adId = paramsJs.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTask adTask = adItems.get(adId);
        if (adTask != null) {
            ViewGroup rootViewGroup = adTask.getRequest().getContainer();

            Boolean visibility = visibilityFlags.get(adId);
            boolean visible = (visibility != null) ? visibility : false;

            container.setAdViewVisible(rootViewGroup, visible);

            if (visible) adTask.resume(); else adTask.pause();
        }
    }

    /**
     * Creates the task for an ad id on first use and reuses it on later calls, builds a new
     * listener each time, starts loading and returns the task; it returns null without loading if
     * params or the activity is null. The width is read in dp and converted to pixels once, and
     * the json object made here is shared and mutated by every callback of this call.
     */
    public AdTask loadAd(final JSONObject params, final AdStateCallback requestCallback) throws JSONException {
        if (params == null || activity == null) {
            return null;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int widthPx = DisplayUtils.dpToPxRounded((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdTask task = adItems.get(adId);

        // 重置加载状态
        clickedFlags.put(adId, false);

        if (task == null) {
            FrameLayout rootViewGroup = new FrameLayout(activity);
            // Without a positive width the frame keeps zero left and right bounds here, and
            // onAdLoaded later falls back to MATCH_PARENT.
            if (widthPx > 0) {
                rootViewGroup.setLeft(0);
                rootViewGroup.setRight(widthPx);
            }
            
            // 创建广告请求
            AdRequest adRequest = new AdRequest();
            adRequest.setContext(activity);
            adRequest.setPositionId(adId);
            adRequest.setContainer(rootViewGroup);
            
            // The task comes from the ad provider of the component manager singleton; later
            // methods reach this frame through task.getRequest().getContainer().
            task = ComponentManager.Companion.getInstance().getAdProvider().createAdTask(adRequest);
            adItems.put(adId, task);

            String requestSuccessMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        final String finalAdId = adId;
        // The listener built here captures this call's json, widthPx and requestCallback.
        task.setListener(new AdCallback4() {
            @Override
            public void onAdLoaded() {
                // A load result that arrives after destroy is dropped; otherwise the flag set next
                // lets updateAdPosition move this ad, and code 1 is sent.
                if (destroyed) {
                    return;
                }
                //标记已加载
                clickedFlags.put(finalAdId, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (requestCallback != null) {
                    requestCallback.callback(json.toString());
                }

                // The task is looked up again rather than captured, so nothing is shown if the map
                // no longer holds this id.
                AdTask adItem = adItems.get(finalAdId);

                if (adItem != null) {
                    AdRequest adParams = adItem.getRequest();
                    if (container == null) return;

                    if (adParams != null) {
                        ViewGroup rootViewGroup = adParams.getContainer();
                        if (rootViewGroup == null) {
                            return;
                        }
                        // The root frame is handed to the container, emptied of earlier children
                        // and given widthPx as its width, or MATCH_PARENT when widthPx is 0 or
                        // less; only then is the ad shown in it.
                        container.addAdView(widthPx, rootViewGroup);
                        rootViewGroup.removeAllViews();
                        ViewGroup.LayoutParams lp = rootViewGroup.getLayoutParams();
                        lp.width = widthPx > 0 ? widthPx : ViewGroup.LayoutParams.MATCH_PARENT;
                        rootViewGroup.setLayoutParams(lp);
                        adItem.show(activity);

                        // 布局后回传广告尺寸
                        rootViewGroup.post(() -> {
                            // Posting defers measurement until after the pending layout pass; code
                            // 9 is sent with the width in dp, and the height is sent either now or
                            // from a one-shot global layout listener.
                            try {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(widthPx));

                               int heightPxBefore = rootViewGroup.getHeight();

                                // A height of 0 or less means the frame has not been laid out yet,
                                // so the height is reported from the listener once layout runs.
                                if (heightPxBefore <= 0) {
                                    // 高度未知时等待布局完成
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    // Reports the measured height in dp, then unregisters itself
                                    // by finding itself through the view tag, so it removes itself
                                    // only while the tag still holds a listener.
                                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                        int heightPx = rootViewGroup.getHeight();

                                        try {
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(heightPx));

                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String layoutMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdId
                                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                    + widthPx + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPx;

                                            if (requestCallback != null) {
                                                requestCallback.callback(json.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // 清理监听器
                                        Object tag = rootViewGroup.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            rootViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                            rootViewGroup.setTag(null);
                                        }
                                    };

                                    // 移除之前的监听器
                                    Object tag = rootViewGroup.getTag();
                                    // Any listener left in the tag by an earlier load is
                                    // unregistered before the new one is stored, so the tag names
                                    // the listener currently registered.
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        rootViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    }

                                    // 设置新的监听器
                                    rootViewGroup.setTag(listener);
                                    rootViewGroup.getViewTreeObserver()
                                            .addOnGlobalLayoutListener(listener);

                                } else {
                                    // 立即发送高度数据
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDpRounded(heightPxBefore));

                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String sizeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAdId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + widthPx
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPxBefore;

                                    if (requestCallback != null) {
                                        requestCallback.callback(json.toString());
                                    }
                                }

                            } catch (JSONException e) {
                            }
                        });
                    }
                }
            }

            // Click, close and show each write their own code (3, 4 and 6) into the shared json
            // and send the whole object, so fields written earlier, such as the size, stay in
            // later messages.
            @Override
            public void onAdClicked() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (requestCallback != null) {
                    requestCallback.callback(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

            }

            @Override
            public void onAdClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (requestCallback != null) {
                    requestCallback.callback(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

            }

            // On failure, code 2 is sent unless the manager was destroyed; the task stays in
            // adItems, so a later loadAd for the same id reuses it.
            @Override
            public void onAdFailed(String error) {
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (requestCallback != null) {
                    requestCallback.callback(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

            }

            @Override
            public void onAdShowed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (requestCallback != null) {
                    requestCallback.callback(json.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Once shown, the root view's visibility is set from the stored flag, and a
                // missing entry counts as hidden.
                AdTask adItem = adItems.get(finalAdId);
                if (adItem != null) {
                    ViewGroup rootViewGroup = adItem.getRequest().getContainer();
                    Boolean visibility = visibilityFlags.get(finalAdId);
                    boolean visible = (visibility != null) ? visibility : false;
                    container.setAdViewVisible(rootViewGroup, visible);
                }
            }
        });
        // Loading starts only after the listener is attached, so the listener is in place before
        // any load begins.
        task.load();
        return task;
    }

    /**
     * Marks the manager destroyed, removes all ad views from the container, and drops the
     * container and every task; visibilityFlags and clickedFlags are left as they are.
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (adItems != null) {
            adItems.clear();
        }
    }
}
