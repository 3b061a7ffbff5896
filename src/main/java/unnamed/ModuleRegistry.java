/*
 * Static registry that maps keys to provider classes, builds one instance of each on init, and
 * hands instances back by class. register must come before init, which builds only the classes
 * registered so far. getInstance looks up the class's canonical name, so it finds only providers
 * registered under that name.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {


    private static final Map<String, Class<?>> classMap;

    private static final Map<String, ApplicationProvider> instanceMap;

    static {
        classMap = new HashMap<>();
        instanceMap = new HashMap<>();
    }

    public static void register(String key, Class<?> cls) {
        classMap.put(key, cls);
    }

    public static void init(Application application) {
        // Any stored instance makes later calls return at once, so classes registered after a
        // successful init are never built; if every instantiation failed, the next call tries
        // again.
        if (!instanceMap.isEmpty()) {
            return;
        }
        ApplicationProvider applicationProvider;
        for (Map.Entry<String, Class<?>> next : classMap.entrySet()) {
            Class<?> value = next.getValue();
            applicationProvider = null;
            try {
                // This needs an accessible no-arg constructor; a failure, or a class that is not
                // an ApplicationProvider, is logged and skipped.
                applicationProvider = (ApplicationProvider) value.newInstance();
            } catch (Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (applicationProvider == null) {
                continue;
            }

            applicationProvider.init(application);
            instanceMap.put(next.getKey(),applicationProvider);

        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ApplicationProvider> T getInstance(Class<T> cls) {
        Object providerObj = instanceMap.get(cls.getCanonicalName());
        ApplicationProvider provider = providerObj == null ? null : (ApplicationProvider) providerObj;
        return (T) provider;
    }
}
