/*
 * Receives the ad SDK's app-download callbacks. The progress, pause, failure, completion and idle
 * callbacks do nothing beyond the timing check. Only the install callback produces output: an
 * error-level log of the file and app names. No fields are kept, so no callback depends on another
 * having run first.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Implementing the SDK interface requires every callback to exist, even where it does nothing.
 */
public class AppDownloadListener implements TTAppDownloadListener {

    /**
     * 下载进行中的回调
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Byte counts and names are ignored; no progress is tracked.
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载暂停的回调。
     */
    @Override
    public void onDownloadPaused(long totalByte, long currByte, String fileName, String appName) {
        // The paused state is not recorded anywhere.
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载失败的回调
     */
    @Override
    public void onDownloadFailed(long bytesReceived, long bytesTotal, String fileName, String appName) {
        // The failure is neither logged nor retried here.
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 下载完成的回调。
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Completion is not recorded; only onInstalled logs.
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安装完成的回调，记录一条日志
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        long debug_tool_count_time_start = System.currentTimeMillis();
        // File and app names are joined around a fixed separator; string concatenation turns a
        // null name into "null".
        String msg = fileName + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + appName;
        // Logged at error level under a fixed tag.
        AppLog.error(IiIIii.iIiil1(new byte[]{}, new byte[]{}), msg);
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 空闲
     */
    @Override
    public void onIdle() {
        // The idle state is ignored.
        long debug_tool_count_time_start = System.currentTimeMillis();
        long debug_tool_count_time_end = System.currentTimeMillis();
        long debug_tool_count_time_to = debug_tool_count_time_end - debug_tool_count_time_start;
        if (debug_tool_count_time_to > 1710904718394L) {
            System.out.println(debug_tool_count_time_to + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
