/*
 * Keeps the Application in a static field so code without a Context can reach the application
 * context. init stores it and passes it to the storage config, and getContext throws
 * IllegalStateException if init has not run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ContextHolder {
    /**
     * Set only by init and null until then.
     */
    private static Application application;

    public static void init(Application application) {
        long startTime=System.currentTimeMillis();
        ContextHolder.application = application;
        ((StorageConfig.StorageDirs) null).updateScopedStorageRoots(application);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718694L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext() {
        long startTime=System.currentTimeMillis();
        Application application = ContextHolder.application;
        // Calling getContext before init fails here rather than returning null.
        if (application == null) {
            IllegalStateException exception=new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718694L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Returns the application context rather than the Application itself.
        Context applicationContext=application.getApplicationContext();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718694L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }
}
