package unnamed;

import android.content.Context;

/** Base of the clients that post signed requests to one endpoint of the ad servers. */
public abstract class BaseApiClient {
    protected final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    // the endpoint (url) this client posts to
    public abstract String getEndpoint();
}
