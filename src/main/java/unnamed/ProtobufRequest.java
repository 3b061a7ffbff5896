/*
 * Sends HTTP requests through Volley whose body is a serialized protobuf message, and parses each
 * reply into a caller-chosen protobuf type. A caller gets a ProtobufRequestBuilder from builder(),
 * sets the request message and other options, and calls create(), which checks the URL and hands
 * the builder to the ProtobufRequest constructor. createRequest then wraps the copied state in a
 * ProtobufVolleyRequest bound to one token. Volley calls getHeaders and getBody to send it,
 * parseNetworkResponse to keep the raw bytes, and deliverResponse to decode them. Parsed messages
 * and errors come back through deliverSuccess and deliverError, which log when AppLog is enabled
 * and forward to the listeners held by BaseApiRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the expected reply type. The three message-related fields are copied once from the builder
 * in the constructor and are not reassigned anywhere else in this class.
 */
public class ProtobufRequest<T extends Message> extends BaseApiRequest<ProtobufRequest<T>, T> {
    /**
     * Set from the builder's enableCache(). createRequest passes it as ProtobufVolleyRequest's
     * rawResponse argument, so when true the reply body is merged straight into T instead of being
     * unwrapped from a NetProtobuf.Response.
     */
    private boolean cacheEnabled;
    /**
     * Null when setRequestMessage was never called; getBody then returns null, and the log lines
     * print an empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Used only as a prototype. Its newBuilderForType() creates the builder that parses each
     * reply, so none of its own field values reach the result.
     */
    private final T responseMessage;

    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtobufRequestBuilder.getRequestMessage(builder);
        this.responseMessage = (T) ProtobufRequestBuilder.getResponseMessage(builder);
        this.cacheEnabled = ProtobufRequestBuilder.isCacheEnabled(builder);
        // Overwrites whatever the base constructor stored in the inherited timeout field. Request
        // timing in createRequest comes from retryPolicy, not from this field.
        this.timeout = 0;
    }

    /**
     * Records message as the response prototype on a builder that posts to the queue from
     * ThreadPoolManager.getDedicatedQueue for this context. The URL and request message still have
     * to be set on the returned builder before create().
     */
    public static <T extends Message> ProtobufRequestBuilder<T> builder(Context context, T message) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtobufRequestBuilder protobufRequestBuilder = ProtobufRequestBuilder.withResponseMessage(
                new ProtobufRequestBuilder<>(context, ThreadPoolManager.getDedicatedQueue(context)), message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718723L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protobufRequestBuilder;
    }

    @Override
    public Request<?> createRequest(String token, JSONObject jObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Response.Listener successCallback = (Response.Listener<Message>) message -> deliverSuccess(token, message);
        Response.ErrorListener errorCallback = error -> deliverError(token, error);
        // The fields are passed positionally, so cacheEnabled lands in the constructor's
        // rawResponse parameter.
        Request request = new ProtobufVolleyRequest<>(this.method, this.url, token, this.requestMessage, this.responseMessage, this.cacheEnabled, successCallback, errorCallback);
        RetryPolicy retryPolicy = this.retryPolicy;
        // Without a caller-set policy, the default allows one retry with a 10 000 ms initial
        // timeout and multiplier 1.0. Volley then doubles the timeout on retry, so a failing call
        // makes at most two attempts, of 10 000 ms and then 20 000 ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        // All logging sits behind this guard, so the JsonFormat conversion of the request message
        // only runs when logging is on. The parameters line shows paramArray if it is set,
        // otherwise the request message as JSON.
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            if (this.paramArray != null) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718723L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs on Volley's error path for one token. It logs the method, URL, request message, token
     * and error text, then forwards the same VolleyError unchanged. A null error is logged as an
     * empty string and is still forwarded.
     */
    private void deliverError(String token, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Read into a local once, so the null check and the call use the same listener.
        Response.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718724L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives a message already parsed by ProtobufVolleyRequest.deliverParsed. That message was
     * built from responseMessage's own type, so it has T's runtime class even though it arrives
     * typed as Message.
     */
    private void deliverSuccess(String token, Message response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isEnabled()) {
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // A null response, or one whose simple class name equals either of two fixed names,
            // gets one fixed log line instead of its JSON dump.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            }
            AppLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The listener is typed T while the argument is a Message, so the call below goes through
        // a raw-typed cast.
        Response.Listener<T> successCallback = this.listener;
        if (successCallback != null) {
            ((Response.Listener) successCallback).onResponse(response);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710904718724L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A Volley request typed as byte[]. parseNetworkResponse only passes the body through, and
     * decoding into T happens later in deliverResponse. Protobuf failures are therefore reported
     * through deliverError rather than as a Volley parse result.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * When null or empty, getHeaders falls back to the base headers instead of sending a token
         * header.
         */
        private final String authToken;
        private final MessageLite requestMessage;
        private final Response.Listener<T> successListener;
        private final T responseTemplate;
        // When set, the body is the bare message instead of a NetProtobuf.Response wrapper
        private final boolean rawResponse;
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Used only in deliverParsed, to guard the read of successListener.
         */
        private final Object lock = new Object();

        public ProtobufVolleyRequest(int method, String url, String token, MessageLite requestMessage, T responseTemplate, boolean rawResponse, Response.Listener<T> successListener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = token;
            this.requestMessage = requestMessage;
            this.successListener = successListener;
            this.responseTemplate = responseTemplate;
            this.rawResponse = rawResponse;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718723L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public void deliverResponse(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponseBytes(bytes);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * In raw mode the whole body is parsed as T, and no code check is made. Otherwise the body
         * must be a NetProtobuf.Response: code 0 delivers its data field, and any other code
         * becomes a YGServerError carrying that code and msg. For example, code 0 with empty data
         * yields T's default instance.
         */
        public void handleResponseBytes(byte[] bytes) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                if (this.rawResponse) {
                    // copyFrom copies the byte array into a ByteString, which is the form
                    // deliverParsed merges from.
                    deliverParsed(ByteString.copyFrom(bytes));
                } else {
                    NetProtobuf.Response netResponse = NetProtobuf.Response.parseFrom(bytes);
                    if (AppLog.isEnabled()) {
                        // Integer division gives whole thousands of bytes. For example, 7 999
                        // bytes gives 7, and the full envelope is printed as JSON; 8 000 bytes
                        // gives 8, and only the size is logged.
                        int size = netResponse.getData().size() / 1000;
                        if (size > 7) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(netResponse));
                        }
                    }
                    if (netResponse.getCode() == 0) {
                        deliverParsed(netResponse.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(netResponse.getCode());
                        error.setMessage(netResponse.getMsg());
                        // This is Volley's Request.deliverError, which hands the error to the
                        // ErrorListener given to the constructor. That listener calls the outer
                        // class's deliverError.
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Malformed bytes in either mode end up here, whether they fail the envelope parse
                // or the mergeFrom in deliverParsed.
                if (AppLog.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error2 = new ParseError(e);
                // Copies the exception's stack trace onto the ParseError, so the reported error
                // shows where parsing failed.
                error2.setStackTrace(e.getStackTrace());
                deliverError(error2);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a fresh T with the prototype's newBuilderForType().mergeFrom(bytes).build() and
         * passes it on. mergeFrom throws InvalidProtocolBufferException on bad data, and that
         * reaches the catch in handleResponseBytes. With no listener the bytes are never parsed,
         * so bad data then raises no error.
         */
        private void deliverParsed(ByteString bytes) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.successListener != null) {
                Response.Listener successListener;
                // The lock is taken just for the field read. onResponse runs outside the lock, so
                // a slow listener does not hold it.
                synchronized (this.lock) {
                    successListener = this.successListener;
                }
                successListener.onResponse(this.responseTemplate.newBuilderForType().mergeFrom(bytes).build());
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorResult = Response.error(new ParseError(e));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718723L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            MessageLite requestMessage = this.requestMessage;
            if (requestMessage != null) {
                byte[] body = requestMessage.toByteArray();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718723L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return body;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Collects protobuf-specific options on top of RequestBuilder2. The constructor is private, so
     * instances come only from ProtobufRequest.builder().
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseApiRequest.RequestBuilder2 {
        private boolean cacheEnabled;
        private Message requestMessage;
        private T responseMessage;

        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            // Defaults to the wrapped NetProtobuf.Response format unless enableCache() is called.
            this.cacheEnabled = false;
        }

        /**
         * Private, and reached from outside through the static withResponseMessage, which
         * builder() uses.
         */
        private ProtobufRequestBuilder<T> setResponseMessage(T responseMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responseMessage = responseMessage;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This and the other static accessors below let the ProtobufRequest constructor read the
         * builder's private fields. They take a raw ProtobufRequestBuilder, so no type checking
         * ties the result to T.
         */
        public static Message getRequestMessage(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static ProtobufRequestBuilder withResponseMessage(ProtobufRequestBuilder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequestBuilder result = builder.setResponseMessage(message);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Message getResponseMessage(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.responseMessage;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isCacheEnabled(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean enabled = builder.cacheEnabled;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        /**
         * Accepts any message type M, independent of the reply type T. The message is stored as
         * given and serialized only when getBody runs at send time.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M requestMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public BaseApiRequest build2() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest<T> request = create();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Fills a missing params with an empty JSONObject, then rejects a null URL with
         * IllegalArgumentException before constructing. An empty URL passes this check.
         */
        public ProtobufRequest<T> create() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1710904718723L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtobufRequest<T> request = new ProtobufRequest<>(this);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Sets the flag that createRequest passes to ProtobufVolleyRequest as rawResponse. After
         * this call, replies are parsed directly as T, and the code/msg envelope check is skipped.
         */
        public ProtobufRequestBuilder<T> enableCache() {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheEnabled = true;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1710904718723L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
