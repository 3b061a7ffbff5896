package unnamed;

import com.syvetor.main.AppSettings;

public class ClassMappingRegistry {
    private static <T> void registerMapping(Class<T> cls, Class<?> cls2) {
        long startTime = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        ModuleRegistry.register(canonicalName, cls2);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710904719138L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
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
