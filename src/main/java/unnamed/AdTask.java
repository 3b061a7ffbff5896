/*
 * Each public method forwards to one protected abstract hook, so every behaviour comes from the
 * subclass. The request is fixed at construction and shared with the subclass. setListener writes
 * into that request rather than into a field of its own. resume is the only public method that
 * calls no hook.
 */
package unnamed;

import android.app.Activity;

// One ad task of the app (made by the ad provider's createAdTask): loads, shows and reports one
// position of an AdRequest; the subclass (AdSlotController) does the work.
public abstract class AdTask {
    /**
     * Final and set once in the constructor. setListener changes this object, so any other holder
     * of the same AdRequest sees the new listener.
     */
    protected final AdRequest request;

    public AdTask(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public void setListener(AdCallback4 listener) {
        request.setListener(listener);
    }

    /**
     * preload goes to scheduleAdLoad, while load goes to scheduleLoadRetry.
     */
    public void preload() {
        scheduleAdLoad();
    }

    public void load() {
        scheduleLoadRetry();
    }

    public boolean isReady() {
        return isAdReady();
    }

    public void show(Activity activity) {
        showAdOnActivity(activity);
    }

    /**
     * The second request is handed to the hook only; the stored request is not replaced.
     */
    public void show(Activity activity, AdRequest adRequest) {
        showAdWithContainer(activity, adRequest);
    }

    public void hide(Activity activity) {
        hideAdOnActivity(activity);
    }

    public void hide() {
        hideAd();
    }

    public void pause() {
        pauseAd();
    }

    /**
     * Has no hook, so a subclass reacts to resume only by overriding this method.
     */
    public void resume() {
    }

    public void destroy() {
        destroyAd();
    }

    public void release() {
        releaseAd();
    }

    public AdInfo4 getAdInfo() {
        return buildAdInfo();
    }

    protected abstract void scheduleAdLoad();

    protected abstract void scheduleLoadRetry();

    protected abstract boolean isAdReady();

    protected abstract void showAdOnActivity(Activity activity);

    protected abstract void showAdWithContainer(Activity activity, AdRequest adRequest);

    protected abstract void hideAdOnActivity(Activity activity);

    protected abstract void hideAd();

    protected abstract void pauseAd();

    protected abstract void destroyAd();

    protected abstract void releaseAd();

    protected abstract AdInfo4 buildAdInfo();
}
