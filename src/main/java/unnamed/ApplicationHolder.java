package unnamed;

import android.app.Application;

/** The registered module that holds the Application (looked up through {@link ModuleRegistry}). */
public interface ApplicationHolder extends ApplicationProvider {
    Application getApplication();
}
