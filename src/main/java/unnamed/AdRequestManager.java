/*
 * Keeps one lazily built AdRequestManager that wraps a PostRequester, created from
 * AppCore.getApp(), and forwards JSON requests to it. sendJson and fetchJson differ only in the
 * requester method they call, postWithFlag or postJson. Both replace a null callback with an empty
 * lambda, so the requester always receives non-null listeners. sendRequest posts to an explicit
 * URL with anonymous listeners whose bodies do nothing. Every method, and every callback, measures
 * wall-clock time in a finally block and prints the elapsed value only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Singleton that sends JSON requests through a {@link PostRequester}. */
public class AdRequestManager {
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked first check also sees
     * the fully constructed object, which the double-checked locking in getInstance depends on.
     */
    private static volatile AdRequestManager instance;
    /**
     * Set once in the private constructor and not reassigned in this class; every send method goes
     * through it.
     */
    private PostRequester requester;

    /**
     * Private, so getInstance is the only path that builds the single instance.
     */
    private AdRequestManager() {
        requester = new PostRequester(AppCore.getApp());
    }

    // Double-check locking singleton
    public static AdRequestManager getInstance() {
        // The timing try/finally wraps the whole lookup; the finally block still runs after the
        // try computes its return value.
        long timeStart = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdRequestManager.class) {
                    // Checked again under the class lock because another thread may have created
                    // the instance between the first check and taking the lock; without this check
                    // two instances could be built.
                    if (instance == null) {
                        instance = new AdRequestManager();
                    }
                }
            }
            return instance;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeCost = timeEnd - timeStart;
            // Only elapsed times above this fixed constant are printed, so shorter calls produce
            // no output.
            if (timeCost > 1710904719174L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Send params through the requester's postWithFlag.
     *
     * @param params      the request params
     * @param response    success callback, or null for no-op
     * @param errorSender error callback, or null for no-op
     */
    public void sendJson(JSONObject params, Response.Listener<JSONObject> response,
                         Response.ErrorListener errorSender) {
        long timeStart = System.currentTimeMillis();
        try {
            // Substitute no-op callbacks for null ones.
            Response.Listener<JSONObject> safeResponse;
            // A null success listener is swapped for a lambda whose try block is empty, so a
            // caller who passes null has the response silently dropped.
            if (response == null) {
                // The empty lambda still reads the clock twice and runs the threshold check on
                // each response.
                safeResponse = response1 -> {
                    long timeStart1 = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart1;
                        if (timeCost > 1710904719174L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
            } else {
                safeResponse = response;
            }
            Response.ErrorListener safeErrorSender;
            // The same substitution on the error side: with no error listener, failures are
            // swallowed.
            if (errorSender == null) {
                safeErrorSender = volleyError -> {
                    long timeStart1 = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart1;
                        if (timeCost > 1710904719174L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
            } else {
                safeErrorSender = errorSender;
            }
            // Reached only after both listeners are guaranteed non-null.
            requester.postWithFlag(params, safeResponse, safeErrorSender);
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeCost = timeEnd - timeStart;
            if (timeCost > 1710904719174L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Send params through the requester's postJson.
     *
     * @param params      the request params
     * @param response    success callback, or null for no-op
     * @param errorSender error callback, or null for no-op
     */
    public void fetchJson(JSONObject params, Response.Listener<JSONObject> response,
                          Response.ErrorListener errorSender) {
        // Same flow as sendJson, including the null-callback substitution; only the requester call
        // at the end differs.
        long timeStart = System.currentTimeMillis();
        try {
            // Substitute no-op callbacks for null ones.
            Response.Listener<JSONObject> safeResponse;
            if (response == null) {
                safeResponse = response1 -> {
                    long timeStart1 = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart1;
                        if (timeCost > 1710904719174L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
            } else {
                safeResponse = response;
            }
            Response.ErrorListener safeErrorSender;
            if (errorSender == null) {
                safeErrorSender = volleyError -> {
                    long timeStart1 = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart1;
                        if (timeCost > 1710904719174L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
            } else {
                safeErrorSender = errorSender;
            }
            // The only difference from sendJson is that the request goes through postJson instead
            // of postWithFlag.
            requester.postJson(params, safeResponse, safeErrorSender);
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeCost = timeEnd - timeStart;
            if (timeCost > 1710904719174L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Send params to the given URL with no-op callbacks.
     *
     * @param url    target URL
     * @param params request body
     */
    public void sendRequest(String url, JSONObject params) {
        long timeStart = System.currentTimeMillis();
        try {
            // The success listener is raw-typed, so the result arrives as Object; callers of
            // sendRequest receive no callback and cannot observe the outcome.
            requester.postWithParams(url, params, new Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    long timeStart = System.currentTimeMillis();
                    try {
                        // Cast to JSONObject before being handed to handleResponse, which does
                        // nothing with it.
                        handleResponse((JSONObject) result);
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart;
                        if (timeCost > 1710904719173L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                // Empty body: a successful response to sendRequest has no effect beyond the timing
                // check.
                private void handleResponse(JSONObject response) {
                    long timeStart = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart;
                        if (timeCost > 1710904719173L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new Response.ErrorListener() {
                // Errors are received and discarded; only the empty try and its timing check run.
                @Override
                public void onErrorResponse(VolleyError error) {
                    long timeStart = System.currentTimeMillis();
                    try {
                    } finally {
                        long timeEnd = System.currentTimeMillis();
                        long timeCost = timeEnd - timeStart;
                        if (timeCost > 1710904719173L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeCost = timeEnd - timeStart;
            if (timeCost > 1710904719174L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
