package unnamed;

/**
 * An ad source plugin as its androidx.startup initializer registers it with {@link PlatformManager}:
 * the source's name, its SDK initializer and loader factory classes, and the plugin's version.
 */
public class AdSourceConfig {
    public String sourceName;
    public Class<?> initializerClass;
    public Class<?> loaderFactoryClass;
    public int versionCode;
    public String versionName;
}
