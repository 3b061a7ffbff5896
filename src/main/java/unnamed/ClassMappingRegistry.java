/*
 * Fills ModuleRegistry with four mappings from a service type to its implementation class, each
 * keyed by the service type's canonical name.
 */
package unnamed;

import com.syvetor.main.AppSettings;

public class ClassMappingRegistry {
    /**
     * The key is the service class's canonical name, which Java gives as null for local and
     * anonymous classes.
     */
    private static <T> void registerMapping(Class<T> serviceClass, Class<?> implClass) {
        long startTime = System.currentTimeMillis();
        String canonicalName = serviceClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry.register(canonicalName, implClass);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719138L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        // This mapping sends ApplicationHolder, the type that BaseAdServiceProvider.getService
        // asks ModuleRegistry for, to AppSettings.
        registerMapping(ApplicationHolder.class, AppSettings.class);
        registerMapping(AdSlotProvider.class, LocationModule.class);
        registerMapping(AdCallback3.class, AdManagerBridge.class);
        registerMapping(UserService.class, UserSdk.class);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719138L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
