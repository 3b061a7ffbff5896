/*
 * Lets Volley send its requests through OkHttp by implementing Volley's HttpStack. performRequest
 * builds an OkHttp client with the request's own timeout and copies all headers. It sets the HTTP
 * method and body through applyMethod, then runs the call and waits for it to finish. The OkHttp
 * response is converted into an Apache BasicHttpResponse: the status line comes from
 * toProtocolVersion, the body from toHttpEntity, and every named header is copied as well.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class VolleyOkHttpStack implements HttpStack
{

    /**
     * The base client whose settings each request inherits. It is never changed, because
     * performRequest derives a separate client from it each time.
     */
    private final OkHttpClient httpClient;

    public VolleyOkHttpStack(OkHttpClient httpClient)
    {
        this.httpClient = httpClient;
    }

    private static HttpEntity toHttpEntity(Response response) throws IOException
    {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        // The entity wraps the live body stream, not a copy in memory. Whoever reads the response
        // must consume or close that stream to release the connection.
        entity.setContent(body.byteStream());
        // OkHttp reports -1 when the length is unknown, for example with chunked responses, and
        // that -1 is passed on unchanged.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null)
        {
            // type() returns only the top-level part of the media type, so "application/json" is
            // stored as "application". A body with no content type leaves this field unset.
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @SuppressWarnings("deprecation")
    private static RequestBody toRequestBody(Request request) throws AuthFailureError
    {
        byte[] body = request.getBody();
        // A request with no body gives a null RequestBody, and post, put and patch below receive
        // it as is.
        if (body == null)
        {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    @SuppressWarnings("deprecation")
    private static void applyMethod(okhttp3.Request.Builder okhttpRequestBuilder,
                                    Request<?> request)
            throws IOException,
            AuthFailureError
    {
        // Volley method codes: -1 legacy GET/POST, 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5-6 custom, 7 PATCH
        switch (request.getMethod()) {
            // Code -1 is Volley's older mode: a POST is made only when getPostBody returns bytes.
            // Otherwise no method is set and OkHttp's builder keeps its default of GET.
            case -1:
                byte[] postBody = request.getPostBody();
                if (postBody != null)
                {
                    okhttpRequestBuilder.post(RequestBody
                            .create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case 0:
                okhttpRequestBuilder.get();
                break;
            case 1:
                okhttpRequestBuilder.post(toRequestBody(request));
                break;
            case 2:
                okhttpRequestBuilder.put(toRequestBody(request));
                break;
            case 3:
                okhttpRequestBuilder.delete();
                break;
            case 4:
                okhttpRequestBuilder.head();
                break;
            case 5:
                // Codes 5 and 6 use fixed method names and always send no body, whatever the
                // request holds.
                okhttpRequestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
                okhttpRequestBuilder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                okhttpRequestBuilder.patch(toRequestBody(request));
                break;
            default:
                // Any code outside -1 to 7 stops the request before it is sent.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol)
    {
        // Example: HTTP_1_1 maps to version 1.1 and HTTP_2 to 2.0. SPDY_3 is given as 3.1 rather
        // than 3.0. Any enum constant not listed here falls through to the throw below.
        switch (protocol)
        {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        }
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException,
            AuthFailureError
    {
        // Volley's single timeout is applied to connect, read and write alike. newBuilder shares
        // the base client's connection pool, so building a client for each request does not open
        // fresh pools.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = httpClient
                .newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okhttpRequestBuilder =
                new okhttp3.Request.Builder();
        Map<String, String> headers = request.getHeaders();
        // addHeader appends rather than replaces. The additional headers go in after the request's
        // own headers, so a name present in both is sent twice.
        for (final String name : headers.keySet())
        {
            okhttpRequestBuilder.addHeader(name, headers.get(name));
        }
        for (final String name : additionalHeaders.keySet())
        {
            okhttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        // execute blocks the calling thread until the response arrives, so this method must not
        // run on the main thread. Volley's network dispatcher threads are where it is called.
        applyMethod(okhttpRequestBuilder, request);

        //使用OkHttp来发起网络请求
        Response okHttpResponse = client.newCall(okhttpRequestBuilder.url(request.getUrl()).build()).execute();

        BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(), okHttpResponse.message());
        //结果转换
        BasicHttpResponse response =
                new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        for (int i = 0, len = responseHeaders.size(); i < len; i++)
        {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            // Headers without a name are skipped. Repeated names are kept as separate entries, in
            // the order OkHttp gives them.
            if (name != null)
            {
                response.addHeader(new BasicHeader(name, value));
            }
        }
        return response;
    }

}
