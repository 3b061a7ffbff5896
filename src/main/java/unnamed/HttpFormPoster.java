/*
 * Sends a URL-encoded form by POST and logs the server's reply line by line. postForm gets its
 * connection from openTrustedConnection, which gives HTTPS connections a socket factory from a
 * fresh SSLContext with no key managers and the default trust managers. That method also sets 3000
 * ms connect and read timeouts. postForm joins the map's entries as key=value pairs separated by
 * '&', writes them, then reads the whole response and logs each line under logTag.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * HTTP表单提交工具类
 * 提供HTTP/HTTPS连接管理和表单数据提交功能
 * 处理SSL配置和连接超时配置
 */
public class HttpFormPoster {

    /** 连接和读取超时时间（毫秒） */
    private static final int CONNECT_TIMEOUT_MS = 3000;

    /** 日志标签 */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 构建URL连接
     * 根据URL协议类型创建相应的连接（HTTP或HTTPS）
     *
     * @param url 目标URL
     * @return URL连接对象
     * @throws IOException 连接创建异常
     * @throws NoSuchAlgorithmException 算法不存在异常
     * @throws KeyManagementException 密钥管理异常
     */
    private static URLConnection openTrustedConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // 打开连接
        URLConnection connection = url.openConnection();

        // 如果是HTTPS连接，配置SSL
        if (connection instanceof HttpsURLConnection) {
            // 获取SSL上下文
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // 初始化SSL上下文，使用系统默认的信任管理器
            sslContext.init(new KeyManager[0], null, new SecureRandom());

            // 获取套接字工厂
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();

            // 转换为HTTPS连接
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;

            // 设置SSL套接字工厂
            httpsConnection.setSSLSocketFactory(socketFactory);
        }

        // 设置连接超时
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);

        // 设置读取超时
        connection.setReadTimeout(CONNECT_TIMEOUT_MS);

        // The connection is only configured here; it actually connects when postForm asks for its
        // output stream.
        return connection;
    }

    /**
     * 发送HTTP表单
     * 将Map中的键值对编码为URL参数并发送到指定URL
     *
     * @param formData 表单数据（键值对）
     * @param targetUrl 目标URL
     * @throws UnsupportedEncodingException 编码不支持异常
     * @throws IOException IO异常
     * @throws KeyManagementException 密钥管理异常
     * @throws NoSuchAlgorithmException 算法不存在异常
     */
    public static void postForm(Map<?, ?> formData, URL targetUrl)
            throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        // 打开连接
        URLConnection connection = openTrustedConnection(targetUrl);

        // 构建POST数据
        StringBuilder dataBuilder = new StringBuilder();
        // Keys and values are cast to String, so any other type in the map throws
        // ClassCastException, and URLEncoder.encode throws NullPointerException on a null value.
        Iterator<?> keyIterator = formData.keySet().iterator();

        // 遍历所有键值对
        while (keyIterator.hasNext()) {
            // '&' goes before every pair except the first; for example {a=1, b=2} becomes a=1&b=2,
            // in the map's iteration order.
            if (dataBuilder.length() != 0) {
                dataBuilder.append('&');
            }

            // 添加键
            String key = (String) keyIterator.next();
            // The key and the value are both encoded with the charset named by the decoded
            // argument, so spaces become '+' and reserved characters become %XX escapes.
            dataBuilder.append(
                    URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{}))
            );

            // 添加等号
            dataBuilder.append('=');

            // 添加值
            String value = (String) formData.get(key);
            dataBuilder.append(
                    URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{}))
            );
        }

        // 设置输出模式
        connection.setDoOutput(true);

        // 打开输出流并写入数据
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());

        // After URL encoding the body holds only ASCII characters, so the writer's default charset
        // writes it unchanged.
        String logPrefix = logTag;
        LogHelper.debug(logPrefix,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 写入数据
        writer.write(dataBuilder.toString());

        // 刷新缓冲区
        writer.flush();

        // 关闭流
        writer.close();

        // This second log entry is written only after the stream is closed, once the whole body
        // has been handed to the connection.
        LogHelper.debug(logPrefix,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        // 读取响应
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;

        // 逐行读取响应内容
        while ((line = reader.readLine()) != null) {
            // The response is logged but not returned, so a caller learns of a failure only
            // through the exceptions thrown, such as the IOException HttpURLConnection raises from
            // getInputStream on an error status.
            LogHelper.debug(logTag, line);
        }

        // 关闭读取器
        reader.close();
    }
}
