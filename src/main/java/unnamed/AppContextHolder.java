/*
 * An eagerly created singleton that holds a ProductConfig and, after init, the Application wrapped
 * in Params. getParams and getContext depend on that init call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Holds the running Application, set once by the Application at start, and the product's constants. */
public class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    private Params params;
    /**
     * Created with the holder, so getConfig works even before init.
     */
    private final ProductConfig config = new ProductConfig();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.params = new Params(application);
    }

    public Params getParams() {
        return params;
    }

    public ProductConfig getConfig() {
        return config;
    }

    /**
     * Before init, params is null, so this throws NullPointerException. Calling init again
     * replaces params.
     */
    public Context getContext() {
        return params.getApplication();
    }

    public static class Params {
        private final Application application;

        Params(Application application) {
            this.application = application;
        }

        public Application getApplication() {
            return application;
        }
    }
}
