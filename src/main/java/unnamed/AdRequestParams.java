package unnamed;

// How a position controller is asked to load (AdLoaderCache's preloads): load ahead of showing, and force it.
public class AdRequestParams {
    private boolean preloadMode;
    private boolean forcePreload;

    public boolean isPreloadMode() {
        return preloadMode;
    }

    public void setPreloadMode(boolean preloadMode) {
        this.preloadMode = preloadMode;
    }

    public boolean isForcePreload() {
        return forcePreload;
    }

    public void setForcePreload(boolean forcePreload) {
        this.forcePreload = forcePreload;
    }
}
