/*
 * Lazily builds one shared AdPlugin. It uses the class registered in ApplicationHolder, or falls
 * back to EventReporter2.
 */
package unnamed;

public class ReportSender {

    private static volatile AdPlugin instance;

    public static AdPlugin getInstance() {
        // Double-checked locking. The volatile field ensures other threads only see a fully built
        // instance.
        if (instance == null) {
            synchronized (AdPlugin.class) {
                if (instance == null) {
                    initInstance();
                }
            }
        }
        return instance;
    }

    private static void initInstance() {
        ApplicationHolder adConfigSetting = ModuleRegistry.getInstance(ApplicationHolder.class);
        // EventReporter2 is also used when instantiating the configured class fails.
        if (adConfigSetting.isDisabled() || adConfigSetting.getPluginClass() == null) {
            instance = new EventReporter2();
            return;
        }

        Class<? extends AdPlugin> clazz = adConfigSetting.getPluginClass();
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            instance = new EventReporter2();
        }
    }
}
