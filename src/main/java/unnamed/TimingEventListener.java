/*
 * Turns OkHttp call lifecycle events into TaskRegistry notifications, each keyed by the request
 * URL. get() returns a Factory that builds a fresh listener for every Call, so the url field
 * belongs to exactly one call. callStart stores the URL, and each later event passes that stored
 * URL to one TaskRegistry method, with a fixed pairing from event to method. connectFailed,
 * connectionAcquired and connectionReleased only call the base method and send nothing. Every
 * handler first calls the EventListener base method and then wraps its body in the same
 * elapsed-time print as the rest of the package.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp only reports an event when it happens for a call. A reused pooled connection skips the
 * DNS and connect events, and a plain HTTP request skips the secure-connect pair, so the
 * TaskRegistry methods tied to those events are not reached for such calls.
 */
public class TimingEventListener extends EventListener {
    /**
     * Set only in callStart and read by every later handler. Any event that arrived before
     * callStart would pass null to TaskRegistry.
     */
    private String url;

    /**
     * Installing this factory, rather than a single shared instance, gives each Call its own url
     * field, so overlapping calls cannot overwrite each other's URL.
     */
    public static Factory get() {
        long currentTimeMillis = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long currentTimeMillis = System.currentTimeMillis();
                // One listener per Call, created by OkHttp when the call is made.
                TimingEventListener listener = new TimingEventListener();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710904718721L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return listener;
            }
        };
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        // A call that completes normally ends here with onStop for its URL.
        TaskRegistry.onStop(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, iOException);
        // A failed call ends here with onRelease instead of onStop, so TaskRegistry sees one of
        // these two endings per call.
        TaskRegistry.onRelease(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // The URL is taken from the call's original request and is not updated later, so redirects
        // and retries within the call still report this first URL. The field must be set before
        // onResume, since that call and every later event use it.
        this.url = call.request().url().toString();
        TaskRegistry.onResume(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // A finished TCP connect is reported as onExpose.
        TaskRegistry.onExpose(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        long currentTimeMillis = System.currentTimeMillis();
        // Connect failures are not forwarded, and OkHttp may still try another route and later
        // fire connectEnd or callFailed.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // The start of a TCP connect is reported as onHide.
        TaskRegistry.onHide(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Connection acquisition is not forwarded, and this also holds when a pooled connection is
        // reused.
        super.connectionAcquired(call, connection);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        // Releasing a connection sends nothing to TaskRegistry.
        super.connectionReleased(call, connection);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, str, list);
        // A completed DNS lookup is reported as onError, whatever addresses are returned.
        TaskRegistry.onError(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void dnsStart(Call call, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, str);
        // The start of a DNS lookup is reported as onLoad.
        TaskRegistry.onLoad(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, j);
        // The end of the request body is reported as onSuccess. Requests without a body skip this
        // pair.
        TaskRegistry.onSuccess(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        // The start of the request body is reported as onClick.
        TaskRegistry.onClick(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The end of the request headers is reported as onStart.
        TaskRegistry.onStart(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // The start of the request headers is reported as onDestroy, before onStart for the same
        // headers.
        TaskRegistry.onDestroy(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, j);
        // The end of the response body is reported as onRefresh, which is usually the last
        // per-call event before onStop.
        TaskRegistry.onRefresh(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        // The start of the response body is reported as onShow.
        TaskRegistry.onShow(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The end of the response headers is reported as onReward.
        TaskRegistry.onReward(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // The start of the response headers is reported as onClose.
        TaskRegistry.onClose(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // A completed TLS handshake is reported as onTimeout.
        TaskRegistry.onTimeout(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        // The start of the TLS handshake is reported as onFail. It is reached only when a new
        // HTTPS connection is opened.
        TaskRegistry.onFail(this.url);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710904718721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
