/*
 * Wraps a numeric error code and a message in a mutable holder, built either directly or from a
 * Volley error. fromVolleyError copies the code and message only when the error is a
 * YGServerError. Any other Volley error, including null because instanceof is false for null, maps
 * to code -1 with an empty message. The getters and setters read and write the two fields without
 * further checks.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {
    /**
     * Holds the code the server sent, or -1 when the source error carried none.
     */
    private int errorCode;
    private String errorMessage;

    public ApiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static ApiError fromVolleyError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (error instanceof YGServerError) {
            // The code comes from YGServerError, while the message comes from the inherited
            // Throwable getMessage, which may be null.
            ApiError apiError = new ApiError(((YGServerError) error).getErrorCode(), error.getMessage());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718731L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiError;
        }
        // Failures that are not server errors get the fixed code -1 and an empty message, so
        // callers can tell them apart from codes the server sent.
        ApiError apiError = new ApiError(-1, "");
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718731L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiError;
    }

    public String getErrorMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = errorMessage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718731L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Returns the value last passed to the constructor or to setErrorCode.
     */
    public int getErrorCode2() {
        long currentTimeMillis = System.currentTimeMillis();
        int code = errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718731L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setErrorMessage(String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718731L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int errorCode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.errorCode = errorCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718731L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
