// Stand-in for DSBridge's DWebView (a WebView with a JS bridge). Pages call Java through the
// "_dsbridge" object: call("namespace.method", "{data, _dscbstub}") runs the @JavascriptInterface method of
// the object added under that namespace, a (arg, CompletionHandler) method answering later through the
// page's callback. callHandler calls window._handleMessageFromNative; the page answers through "_dsb.returnValue".
// Unlike DSBridge, objects added under one namespace are all kept (this project's namespaces are hidden strings, all ""):
// a call goes to the latest one that has the method.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, List<Object>> namespaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<Object>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return invoke(methodName, argStr);
            }
        }, "_dsbridge");
        // Only returnValue is registered under _dsb. DSBridge's other internal methods, such as
        // dsinit, hasNativeMethod and closePage, are absent here, so page calls to them find no
        // target and answer code -1.
        addJavascriptObject(new Object() {
            @JavascriptInterface
            public void returnValue(Object arg) {
                JSONObject ret = (JSONObject) arg;
                int id = ret.optInt("id");
                OnReturnValue<Object> handler = ret.optBoolean("complete") ? handlerMap.remove(id) : handlerMap.get(id);
                if (handler != null) {
                    handler.onValue(ret.opt("data"));
                }
            }
        }, "_dsb");
    }

    public void addJavascriptObject(Object object, String namespace) {
        namespaces.computeIfAbsent(namespace == null ? "" : namespace, key -> new ArrayList<>()).add(0, object);
    }

    public void evaluateJavascript(final String script) {
        // The script is always posted, even when already on the main thread. DSBridge runs it at
        // once there, so here ordering against direct WebView calls can differ.
        mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    public <T> void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callId;
        if (handler != null) {
            handlerMap.put(id, (OnReturnValue<Object>) handler);
        }
        JSONObject message = new JSONObject();
        try {
            message.put("callbackId", id).put("method", method).put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (Exception ignored) {
        }
        // The message is sent at once. DSBridge instead queues native-to-page calls until the
        // page's bridge signals dsinit, so here a call made before the page has loaded is not held
        // back.
        evaluateJavascript("window._handleMessageFromNative(" + message + ")");
    }

    private String invoke(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            String name = methodName.substring(dot + 1);
            Object target = null;
            for (Object object : namespaces.getOrDefault(dot < 0 ? "" : methodName.substring(0, dot), Collections.emptyList())) {
                for (Method m : object.getClass().getMethods()) {
                    if (target == null && m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) {
                        target = object;
                    }
                }
            }
            JSONObject args = new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            ret.put("code", -1);
            for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class) || types.length == 0) {
                    continue;
                }
                m.setAccessible(true);
                Object arg = types[0].isInstance(data) || data == null ? data : String.valueOf(data);
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    m.invoke(target, arg, new CompletionHandler<Object>() {
                        @Override public void complete(Object retValue) { answer(callback, retValue, true); }
                        @Override public void complete() { answer(callback, null, true); }
                        @Override public void setProgressData(Object value) { answer(callback, value, false); }
                    });
                    ret.put("code", 0);
                } else if (types.length == 1) {
                    ret.put("code", 0).put("data", m.invoke(target, arg));
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void answer(String callback, Object value, boolean complete) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0).put("data", value);
        } catch (Exception ignored) {
        }
        String script = callback + "(" + ret + ".data);";
        evaluateJavascript(complete ? script + "delete window." + callback : script);
    }
}
