package unnamed;

import android.content.Context;
import android.view.ViewGroup;

// What the app asks of an ad task: the position, where to show, and who hears the events.
public class AdRequest {
    private Context context;
    private String positionId;
    private String label;
    private ViewGroup container;
    private Object renderSpec;
    private boolean ready;
    private AdCallback4 listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    // the ad page (CPOnSPage2) names its ad position as the request's scene
    public void setScene(String scene) {
        this.positionId = scene;
    }

    // FallbackAdLoader's fixed text beside its own position
    public void setLabel(String label) {
        this.label = label;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public Object getRenderSpec() {
        return renderSpec;
    }

    public void setRenderSpec(Object renderSpec) {
        this.renderSpec = renderSpec;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public AdCallback4 getListener() {
        return listener;
    }

    public void setListener(AdCallback4 listener) {
        this.listener = listener;
    }

    // FallbackAdLoader marks its two requests as splash requests
    private boolean splash;

    public boolean isSplash() {
        return splash;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }
}
