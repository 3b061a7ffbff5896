package unnamed;

import android.app.Application;

/** A module that {@link ModuleRegistry#init(Application)} creates and starts with the Application. */
public interface ApplicationProvider {
    void init(Application application);
}
