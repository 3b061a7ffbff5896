/*
 * Holds two static constants, an integer and a string built by StringDecoder during class
 * initialization.
 */
package unnamed;

/**
 * 常量配置类
 * 定义应用程序中使用的全局常量
 */
public class Constants {

    public static final int ERROR_CODE = 1008;

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
