/*
 * Delivers authentication results to groups of AuthListener objects, with two delivery variants
 * chosen by an integer index. Each variant takes a PageInfo in onEvent and may run a UserService
 * login first. It then hands the resulting PageInfo to its listeners and empties their list, so
 * each registered listener gets one result per registration. onResp forwards responses without
 * emptying the list. The lists are stored by reference, so listeners the caller adds to its own
 * list later are reached, and the clearing shows in the caller's list too.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Builds one instance of each variant in the constructor, so repeated getCallback calls with the
 * same index return the same object and share its listener list.
 */
public class CallbackDispatcher2 {
    private final AuthListener listCallback;
    private final AuthListener chainedCallback;

    /**
     * fallback may be null; ChainedCallback then acts like ListCallback except for how it is
     * selected.
     */
    public CallbackDispatcher2(List<AuthListener> chainedListeners, List<AuthListener> listListeners, AuthListener fallback) {
        this.listCallback = new ListCallback(listListeners);
        this.chainedCallback = new ChainedCallback(fallback, chainedListeners);
    }

    /**
     * Index 1 and every value other than 2 (for example 0, 3 or -1) select the list variant; only
     * 2 selects the chained one. The elapsed-time check only prints and does not change the
     * returned value.
     */
    public AuthListener getCallback(int index) {
        long l1 = System.currentTimeMillis();
        if (index == 1) {
            AuthListener authListener = this.listCallback;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718608L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return authListener;
        } else {
            if (index == 2) {
                AuthListener authListener = this.chainedCallback;
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1710904718608L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return authListener;
            } else {
                AuthListener authListener = this.listCallback;
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1710904718608L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return authListener;
            }
        }
    }

    /**
     * Like ListCallback, but every result and response first goes to a separate fallback listener.
     * The fallback is never cleared, so it keeps receiving results after the list has been
     * emptied.
     */
    public static final class ChainedCallback implements AuthListener {
        private final List<AuthListener> callbacks;
        private AuthListener fallback;

        public ChainedCallback(AuthListener fallback, List<AuthListener> callbacks) {
            this.callbacks = callbacks;
            this.fallback = fallback;
        }

        /**
         * Delivers to the fallback first, then to each listener in list order, skipping null
         * entries. clear() runs after the loop so the iteration is not disturbed. A second result
         * after this reaches only the fallback.
         */
        private void dispatchResult(PageInfo pageInfo) {
            long l1 = System.currentTimeMillis();
            if (this.fallback != null) {
                this.fallback.onEvent(pageInfo);
            }
            for (AuthListener listener : this.callbacks) {
                if (listener != null) {
                    listener.onEvent(pageInfo);
                }
            }
            this.callbacks.clear();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed login into a PageInfo. A YGServerError gives its server error code as the
         * revision, any other VolleyError gives -1, and the title is the error message. For
         * example, a plain timeout error yields revision -1.
         */
        private void handleError(VolleyError error) {
            long l1 = System.currentTimeMillis();
            PageInfo pageInfo = new PageInfo();
            if (error instanceof YGServerError) {
                pageInfo.setRevision(((YGServerError) error).getErrorCode());
            } else {
                pageInfo.setRevision(-1);
            }
            pageInfo.setTitle(error.getMessage());
            dispatchResult(pageInfo);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the returned user, then delivers the PageInfo captured before login rather than the
         * UserInfo, so listeners get the same object that entered onEvent.
         */
        private void handleLoggedResult(PageInfo pageInfo, UserInfo userInfo) {
            long l1 = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + userInfo);
            dispatchResult(pageInfo);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * There are three outcomes. An enabled, non-null PageInfo with revision zero is delivered
         * at once. One with revision zero that is not enabled starts a UserService login and is
         * delivered later from handleLoggedResult or handleError; the list stays uncleared until
         * then. Anything else is delivered at once.
         */
        @Override
        public void onEvent(PageInfo pageInfo) {
            long l1 = System.currentTimeMillis();
            if (pageInfo != null && pageInfo.isRevisionZero()) {
                if (pageInfo.isEnabled()) {
                    dispatchResult(pageInfo);
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1710904718607L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // pageInfo is reassigned in the else branch, so it is not effectively final and
                // the lambdas cannot capture it; this copy can.
                PageInfo pageInfo2 = pageInfo;
                ModuleRegistry.getInstance(UserService.class)
                        .login(pageInfo, (UserInfo userInfo) -> handleLoggedResult(pageInfo2, userInfo), (VolleyError volleyError) -> handleError(volleyError));
            } else {
                // A null argument is replaced with revision -1 and a decoded title, so listeners
                // get a non-null PageInfo here. A non-null PageInfo with a nonzero revision passes
                // through unchanged.
                if (pageInfo == null) {
                    pageInfo = new PageInfo();
                    pageInfo.setRevision(-1);
                    pageInfo.setTitle(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                dispatchResult(pageInfo);
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Login notifications are not forwarded; the body only takes the timing measurement.
         */
        @Override
        public void onLogin(UserInfo userInfo) {
            long l1 = System.currentTimeMillis();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Does not clear the list, so the same listeners stay registered for a later onEvent
         * result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long l1 = System.currentTimeMillis();
            if (this.fallback != null) {
                this.fallback.onResp(baseResp);
            }
            for (AuthListener listener : this.callbacks) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as ChainedCallback with no fallback: results go only to the listener list, which
     * is emptied after each delivery.
     */
    public static final class ListCallback implements AuthListener {
        private final List<AuthListener> callbacks;

        public ListCallback(List<AuthListener> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * After clear(), later results from this instance reach no one until the caller adds
         * listeners to the shared list again.
         */
        private void dispatchResult(PageInfo pageInfo) {
            long l1 = System.currentTimeMillis();
            for (AuthListener listener : this.callbacks) {
                if (listener != null) {
                    listener.onEvent(pageInfo);
                }
            }
            this.callbacks.clear();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleError(VolleyError error) {
            long l1 = System.currentTimeMillis();
            PageInfo pageInfo = new PageInfo();
            if (error instanceof YGServerError) {
                pageInfo.setRevision(((YGServerError) error).getErrorCode());
            } else {
                pageInfo.setRevision(-1);
            }
            pageInfo.setTitle(error.getMessage());
            dispatchResult(pageInfo);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleLoggedResult(PageInfo pageInfo, UserInfo userInfo) {
            long l1 = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + userInfo);
            dispatchResult(pageInfo);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onEvent(PageInfo pageInfo) {
            long l1 = System.currentTimeMillis();
            if (pageInfo != null && pageInfo.isRevisionZero()) {
                if (pageInfo.isEnabled()) {
                    dispatchResult(pageInfo);
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1710904718607L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Copy for lambda capture, since pageInfo is reassigned further down.
                PageInfo pageInfo2 = pageInfo;
                ModuleRegistry.getInstance(UserService.class)
                        .login(pageInfo, (UserInfo userInfo) -> handleLoggedResult(pageInfo2, userInfo), (VolleyError volleyError) -> handleError(volleyError));
            } else {
                if (pageInfo == null) {
                    pageInfo = new PageInfo();
                    pageInfo.setRevision(-1);
                    pageInfo.setTitle(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                dispatchResult(pageInfo);
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLogin(UserInfo userInfo) {
            long l1 = System.currentTimeMillis();
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long l1 = System.currentTimeMillis();
            for (AuthListener listener : this.callbacks) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1710904718607L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
