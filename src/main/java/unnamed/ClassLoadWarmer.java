/*
 * Registers classes in ModuleRegistry, each under the canonical name of a paired key class, and
 * times the work. warmAll runs five fixed pairs in order through warmClassPair, which takes the
 * key class's canonical name and passes it with the value class to ModuleRegistry.register; both
 * methods measure wall-clock milliseconds and print only when the elapsed time exceeds a fixed
 * threshold.
 */
package unnamed;

/**
 * 通过反射获取类的完整名称，并注册到 {@link ModuleRegistry} 中。
 */
public class ClassLoadWarmer {

    /**
     * The value class is stored under the key class's name, so for the first pair ActivityRouteB
     * is registered under ActivityRouteA's canonical name; getCanonicalName returns null for
     * anonymous or local classes.
     */
    private static void warmClassPair(Class<?> keyClass, Class<?> valueClass) {
        long start = System.currentTimeMillis();
        String keyA = keyClass.getCanonicalName();
        String keyB = valueClass.getCanonicalName();
        ModuleRegistry.register(keyA, valueClass);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718604L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warmAll() {
        long start = System.currentTimeMillis();
        // 将各类对的完整名称注册到 ModuleRegistry
        warmClassPair(ActivityRouteA.class, ActivityRouteB.class);
        warmClassPair(ConfigKeys.class, InnerBuyTimingProxy.class);
        warmClassPair(ConfigConstants.class, TimedSdkWrapper2.class);
        warmClassPair(DialogPageA.class, ActivityLauncher.class);
        warmClassPair(AliPayService.class, WxPayAuthHandler.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718604L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
