package unnamed;

import android.app.Application;

/** Base of the modules ModuleRegistry creates: keeps the Application it is started with. */
public abstract class BaseApplicationHolder implements ApplicationProvider {
    protected Application application;

    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public void init(Application application) {
        setApplication(application);
    }
}
