package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** The server's answer with a code other than success: its code and message. */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
