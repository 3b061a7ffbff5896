/*
 * Holds build constants: a version code, a debug switch fixed to false, and three strings that
 * StringDecoder produces when the class is initialized.
 */
package unnamed;

/**
 * 应用程序配置类
 * 包含应用的基本配置信息和构建参数
 */
public final class AppConfig {
    /** 构建版本代码 */
    public static final int VERSION_CODE = 5010110;
    /** 调试模式开关 */
    public static final boolean DEBUG = false;
    public static final String encodedAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedServerHost = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
