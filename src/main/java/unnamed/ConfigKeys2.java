/*
 * Groups constants in nested interfaces: one path string, three result codes and seven endpoint
 * strings. Each string is computed by StringDecoder when its nested interface is first
 * initialized.
 */
package unnamed;

/**
 * 额外的配置键值类
 * 用于存储其他配置相关的常量
 */
public interface ConfigKeys2 {

    interface ApiPaths {
        String encodedUrlPath = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * 结果码常量定义
     */
    interface ResultCodes {
        /**
         * The three codes are distinct values 0, 1 and 2, so callers can compare a result code
         * against each one directly.
         */
        int RESULT_SUCCESS = 0;
        int RESULT_PENDING = 1;
        int RESULT_FAILURE = 2;
    }

    /**
     * All seven strings here are implicitly public static final and are computed together on first
     * access to any of them.
     */
    interface ApiEndpoints {
        String encodedBaseUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String encodedLoginUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedUploadUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedConfigUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

        String encodedStatusUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String encodedReportUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String encodedSyncUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
