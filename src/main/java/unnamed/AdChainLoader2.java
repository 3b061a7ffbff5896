/*
 * Runs a ranked queue of ad loaders through load passes, stopping once a usable ad is reachable.
 * addLoader and queueLoader post MSG_LOAD to a main-thread Handler, which becomes MSG_REQUEST and
 * then requestLoad. The busy flag keeps at most one runLoad pass in flight, and retryPending
 * replays a request that arrived during it. Each pass picks an inclusive rank range and hands
 * every unscheduled loader in it to its AdHandler, arming a per-loader MSG_FINISH timeout.
 * tryStart decides when the chain is settled: it sets cancelled and drops idle loaders from the
 * host, after which new MSG_LOAD messages only ask the host to restart. setQueue must supply a
 * non-empty queue before passes run, since the range logic reads it directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdChainLoader2 implements AdChainController {
    /**
     * Set by requestLoad when a request arrives while a pass is running; runLoad clears it with
     * compareAndSet, so at most one replay is posted per completed pass however many requests
     * piled up.
     */
    public final AtomicBoolean retryPending;
    /**
     * Ordered chain items; pickLoadRange treats the last element's rank as the highest, so the
     * list is expected in ascending rank order. Null until setQueue and again after destroy.
     */
    public List<AdChainItem> queue;
    /**
     * Bound to the main looper, so MSG_LOAD, MSG_REQUEST and MSG_FINISH are all handled on the
     * main thread even when posted from the load pass.
     */
    public final Handler handler;
    /**
     * Ad ids already accepted by addLoader, so the same id is handed to a strategy through
     * addLoader only once; emptied only by destroy and clearAll.
     */
    public final Set<String> requestedKeys;
    /**
     * Host that supplies the timeout, positionKey, provider, the linked list of loaders from head,
     * and the restart hooks isReadyToLoad and fetchAds.
     */
    private final PositionLoader chainHost;
    /**
     * True from the moment requestLoad claims a pass until runLoad ends, including when runLoad
     * throws.
     */
    private final AtomicBoolean busy;
    /**
     * Once true, no pass picks a range, MSG_LOAD only triggers checkAndRestart, and tryStart
     * returns true at once. Set by cancel and by tryStart when it finds a ready item; no method
     * here sets it back to false.
     */
    private final AtomicBoolean cancelled;
    private String tag;
    private String prefix;
    private String debugTag;
    private String sourceName;
    /**
     * Maps each loader to the AdHandler that actually loads it; used by addLoader and loadRange
     * alike.
     */
    private final AdHandlerProvider strategyFactory;
    
    /**
     * Message codes: MSG_LOAD carries (mode, priority, ad id), MSG_REQUEST carries (index, key)
     * and MSG_FINISH carries the loader whose timeout expired.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_REQUEST = 3;
    private static final int MSG_FINISH = 4;
    /**
     * MSG_LOAD arg1 values; only MODE_FORCED lets the loader's priority travel on as the request
     * index.
     */
    private static final int MODE_FORCED = 2;
    /**
     * Index meaning no specific position; findReadyIndex also returns it when nothing is ready.
     */
    private static final int NO_INDEX = -1;
    private static final int MODE_NORMAL = 1;
    
    public AdChainLoader2(PositionLoader host) {
        this.retryPending = new AtomicBoolean(false);
        this.chainHost = host;
        this.busy = new AtomicBoolean(false);
        this.cancelled = new AtomicBoolean(false);
        this.requestedKeys = new HashSet<String>();
        // Main-thread dispatcher for the chain: MSG_LOAD turns an added loader into a request,
        // MSG_REQUEST starts or defers a pass, MSG_FINISH runs the timeout path.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull final Message msg) {
                final long startTime = System.currentTimeMillis();

                // The values 2 and 3 are MSG_LOAD and MSG_REQUEST; MSG_LOAD is handled in the else
                // branch below.
                if (msg.what != 2) {
                    if (msg.what == 3) {
                        final String idx = (String) msg.obj;
                        int requestIndex = msg.arg1;
                        // While this global flag is set the request is dropped outright, not
                        // deferred, so retryPending is not set either.
                        if (!AdConfigFlags.suppressLoading) {
                            requestLoad(idx, requestIndex);
                        }
                    } else if (msg.what == MSG_FINISH) {
                        // Timeout for a loader armed by scheduleLoader; cancelScheduled removes
                        // this message when the loader reports in time.
                        final AdLoader loader = (AdLoader) msg.obj;
                        finishFromHandler(AdChainLoader2.this, loader);
                    }
                } else {
                    // A forced add forwards the loader's priority from arg2 as the index, a normal
                    // add forwards NO_INDEX; for example addLoader on a loader with priority 5 and
                    // forced true yields MSG_REQUEST with arg1 5.
                    final boolean mode = msg.arg1 == MODE_FORCED;
                    final int index = mode ? msg.arg2 : NO_INDEX;
                    final String msg1 = (String) msg.obj;
                    // After the chain has settled a newly added loader starts no pass; the host is
                    // asked instead whether a fresh fetch is due.
                    if (AdChainLoader2.getCancelled(AdChainLoader2.this).get()) {
                        final StringBuilder builder = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(msg1)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String suffix;
                        if (mode) {
                            suffix = StringDecoder.decode(new byte[]{-46,
                                    -103, -97, -47, -68, -76, -34, -65, -95,
                                    -46,
                                    -78, -85},
                                new byte[]{});
                        } else {
                            suffix = StringDecoder.decode(new byte[]{-46,
                                    -103, -97, -47, -68, -76, -35, -109, -128,
                                    -33,
                                    -116, -111},
                                new byte[]{});
                        }
                        final String message = builder.append(suffix).toString();
                        AppLog.info(AdChainLoader2.getTag(AdChainLoader2.this),
                            AdChainLoader2.getPrefix(AdChainLoader2.this)
                                + message
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        checkAndRestart();
                        final long cost = System.currentTimeMillis()
                            - startTime;
                        if (cost > 1710904719022L) {
                            System.out.println(cost + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Going through MSG_REQUEST applies the suppressLoading check in one place,
                    // for this path and for runLoad's replay.
                    this.obtainMessage(MSG_REQUEST,
                        index, 0, msg1).sendToTarget();
                }

                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
            }
        };
        this.strategyFactory = new AdHandlerProvider();
    }
    
    /**
     * Static accessors let the anonymous Handler read the owner's private state.
     */
    public static AtomicBoolean getCancelled(final AdChainLoader2 owner) {
        final long startTime = System.currentTimeMillis();
        final AtomicBoolean result = owner.cancelled;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }
    
    /**
     * Timeout path for a loader that did not report before chainHost.timeout. It is marked timed
     * out and offered to addLoader as a normal add, which returns at once if its ad id is already
     * in requestedKeys; otherwise it is recorded, handed to its strategy and a normal MSG_LOAD is
     * posted. tryStart then rechecks the chain, and the host is told last.
     */
    private void finishLoader(final AdLoader currentLoader) {
        final long startTime = System.currentTimeMillis();

        AppLog.warn(this.tag, this.prefix + StringDecoder.decode(new byte[]{},
            new byte[]{}) + currentLoader.getAdId()
            + StringDecoder.decode(new byte[]{}, new byte[]{}));

        currentLoader.markTimeout();
        addLoader(currentLoader, false);
        tryStart(currentLoader);

        AppLog.debugChunkedShort(this.tag, this.prefix
            + StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.chainHost.checkPendingLoader(currentLoader);

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
    
    private Handler getHandler() {
        final long startTime = System.currentTimeMillis();
        Handler result = this.handler;

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }
    
    /**
     * Body of one load pass, started by requestLoad while busy is held. A cancelled chain only
     * logs; otherwise a range is picked and loaded, and pickSucc records that loadRange actually
     * ran.
     */
    private void runLoad(final String key, final int mode) {
        final long startTime = System.currentTimeMillis();
        boolean pickSucc = false;
        try {
            if (this.cancelled.get()) {
                if (AppLog.isEnabled()) {
                    final StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(
                            (mode > 0) ? StringDecoder.decode(new byte[]{},
                                new byte[]{}) :
                                StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    final String msg = builder.toString();
                    AppLog.info(this.tag,
                        this.prefix + msg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                final int[] range = this.pickLoadRange();
                if (range != null) {
                    this.loadRange(range[0], range[1]);
                    AppLog.info(this.tag,
                        this.prefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + key + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    pickSucc = true;
                }
            }
        } catch (final Throwable e) {
            // busy has to be released before rethrowing; otherwise every later requestLoad would
            // only set retryPending and no pass would ever run again.
            this.busy.compareAndSet(true, false);
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // Released before the replay check so the replayed MSG_REQUEST can claim busy again.
        this.busy.compareAndSet(true, false);
        // A request that arrived while busy is replayed only after a completed load pass
        if (pickSucc && this.retryPending.compareAndSet(true, false)) {
            // The chain may have settled during the pass; the replay is then dropped, and the flag
            // is already cleared by the compareAndSet above.
            if (this.cancelled.get()) {
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return;
            }
            AppLog.info(this.tag,
                this.prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null key and NO_INDEX make requestLoad skip its log lines and carry no index.
            this.handler.obtainMessage(MSG_REQUEST, NO_INDEX, 0, null).sendToTarget();
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Arms the per-loader timeout: MSG_FINISH with this loader fires after chainHost.timeout
     * milliseconds unless cancelScheduled removes it first.
     */
    private void scheduleLoader(final AdLoader loader) {
        final long startTime = System.currentTimeMillis();

        final Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_FINISH, loader), this.chainHost.timeout);

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getTag(final AdChainLoader2 owner) {
        final long startTime = System.currentTimeMillis();
        final String result = owner.tag;

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the rank of the first item in queue order whose loader is done, has an ad and is not
     * expired, or NO_INDEX. For example ranks 1 (done, no ad), 2 (done, ad) and 3 (done, ad) give
     * 2. The queue must be non-null.
     */
    private int findReadyIndex() {
        final long startTime = System.currentTimeMillis();
        List<AdChainItem> items = this.queue;
        
        for (final AdChainItem item : items) {
            if (item.loader.done && item.loader.hasAd && !item.loader.isExpired()) {
                AppLog.debugChunkedShort(this.tag,
                    this.prefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.loader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.rank
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final int result = item.rank;
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return result;
            }
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return NO_INDEX;
    }
    
    /**
     * Entry point for MSG_FINISH, so the Handler can reach the private finishLoader.
     */
    public static void finishFromHandler(final AdChainLoader2 owner, final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        owner.finishLoader(loader);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
    
    private boolean isDebugEnabled() {
        final long startTime = System.currentTimeMillis();
        boolean result = AppLog.isEnabled();

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }
    
    public static String getPrefix(final AdChainLoader2 owner) {
        final long startTime = System.currentTimeMillis();
        final String result = owner.prefix;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return result;
    }
    
    /**
     * Removes only MSG_FINISH messages whose obj is this loader, so timeouts of other loaders keep
     * running.
     */
    private void cancelScheduled(final AdLoader o) {
        long startTime = System.currentTimeMillis();
        final Handler handler = this.getHandler();
        handler.removeMessages(MSG_FINISH, o);

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }
    
    /**
     * Chooses the inclusive rank range for the next pass, or null when nothing needs loading. With
     * a ready item (readyIndex > 0) the range runs from the first pending or unscheduled item up
     * to the ready rank, so only items ahead of it are tried. Without one it opens a window of
     * maxBidCount ranks past the first available rank (3 when no source stats are cached), capped
     * at the last item's rank.
     */
    @WorkerThread
    public int[] pickLoadRange() {
        final long startTime = System.currentTimeMillis();
        final int[] range = new int[2];
        
        final int readyIndex = this.findReadyIndex();
        // readyIndex is passed along so the search gives up on finished items ranked past the
        // ready one.
        final AdChainItem firstAvailable = this.findFirstAvailable(readyIndex);
        
        if (firstAvailable == null) {
            if (AppLog.isEnabled()) {
                int realReadyIdx;
                // Only used for the log: with nothing ready the last rank is reported instead.
                // This reads the last element, so the queue must not be empty.
                if (readyIndex == -1) {
                    realReadyIdx = this.queue.get(this.queue.size() - 1).rank;
                } else {
                    realReadyIdx = readyIndex;
                }
                
                final String msg = readyIndex > 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        + realReadyIdx + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
                
                AppLog.warn(this.tag,
                    this.prefix + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return null;
        } else {
            // A ready rank of 0 does not count here and falls through to the window branch.
            if (readyIndex > 0) {
                // Example: first available rank 1 and ready rank 3 give the range [1, 3].
                range[0] = firstAvailable.rank;
                range[1] = readyIndex;
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return range;
            } else {
                final int nextStartPos = firstAvailable.rank;
                final AdConfig5 sourceStats = AdConfigCache.loadSourceStats();
                final int loadWindow = (sourceStats != null) ? sourceStats.maxBidCount
                    : 3;

                // Example: start rank 2, window 3, last rank 4 gives target 5 and end min(4, 5) =
                // 4, so loadRange covers ranks 2 to 4. Because the range is inclusive, an uncapped
                // window spans window + 1 rank values.
                final int targetPos = nextStartPos + loadWindow;
                final int maxPos = this.queue.get(this.queue.size() - 1).rank;
                final int endPos = Math.min(maxPos, targetPos);
                if (AppLog.isEnabled()) {
                    AppLog.debugChunkedShort(this.tag, this.prefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAvailable.loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstAvailable.loader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextStartPos
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadWindow
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextStartPos
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + endPos
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                range[0] = nextStartPos;
                range[1] = endPos;
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return range;
            }
        }
    }

    @Override
    public void setQueue(final List<AdChainItem> queue) {
        final long startTime = System.currentTimeMillis();
        this.queue = queue;

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryStart(final AdLoader readyLoader) {
        final long startTime = System.currentTimeMillis();

        final String token = (readyLoader != null) ? readyLoader.getAdId() : "";

        if (this.isDebugEnabled()) {
            AppLog.debugChunkedShort(this.debugTag, this.prefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + token
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (this.queue == null || this.queue.size() == 0 || this.cancelled.get()) {
            if (this.isDebugEnabled()) {
                AppLog.debugChunkedShort(this.debugTag, this.prefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return true;
        } else {
            AdChainItem readyItem = null;
            boolean blocked = false;
            int currentPos = 0;

            // Walk the queue until a succeeded item is found or a group after an unfinished one begins
            final Iterator<AdChainItem> iterator = this.queue.iterator();
            while (iterator.hasNext()) {
                final AdChainItem item = iterator.next();
                final int pos = item.rank;
                
                // Once an unfinished item has been seen, only items of the same rank may still
                // win; the first item of a later rank ends the walk. Example: rank 1 done without
                // an ad, rank 2 still loading, another rank 2 done with an ad: the second rank 2
                // item is accepted. Had it been rank 3, the walk would stop with no result.
                if (blocked) {
                    if (this.isDebugEnabled()) {
                        AppLog.debugChunkedShort(this.debugTag, this.prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPos
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (currentPos != pos) {
                        if (this.isDebugEnabled()) {
                            AppLog.debugChunkedShort(this.debugTag, this.prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                }
                
                if (item.scheduled.get()) {
                    if (item.loader.done) {
                        if (item.loader.hasAd) {
                            if (this.isDebugEnabled()) {
                                final String statusDesc = this.describeState(item.loader);
                                AppLog.debugChunkedShort(this.debugTag, this.prefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusDesc
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            readyItem = item;
                            break;
                        }
                        // Done without an ad does not block, so the walk goes on to later ranks.
                        if (this.isDebugEnabled()) {
                            final String statusDesc = this.describeState(item.loader);
                            AppLog.debugChunkedShort(this.debugTag, this.prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusDesc);
                        }
                        currentPos = pos;
                        continue;
                    }
                    if (this.isDebugEnabled()) {
                        AppLog.debugChunkedShort(this.debugTag, this.prefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (this.isDebugEnabled()) {
                    AppLog.debugChunkedShort(this.debugTag, this.prefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + pos
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Reached for unscheduled items and for scheduled ones still loading; both block
                // all later ranks.
                currentPos = pos;
                blocked = true;
            }
            
            if (readyItem != null) {
                final AdLoader targetLoader = readyItem.loader;
                // Set before anything else, so load passes stop and later MSG_LOAD messages only
                // trigger restart checks.
                this.cancelled.set(true);
                final StringBuilder builder = new StringBuilder().append(this.prefix)
                    .append(this.sourceName)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(targetLoader.getAdId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(targetLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(targetLoader.getAdType())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String msg = builder.toString();
                AppLog.debugChunkedShort(this.tag, msg);

                // Walks the host's loader list and removes every loader that is not currently
                // loading; loaders still loading stay. next is read before removal, so the walk
                // keeps its place even if removal unlinks the node.
                for (AdLoader curLoader = this.chainHost.head; curLoader != null;) {
                    final AdLoader next = curLoader.getNext();
                    if (!curLoader.isLoading()) {
                        this.chainHost.removeWithLog(curLoader, true);
                        if (this.isDebugEnabled()) {
                            AppLog.debugChunkedShort(this.debugTag, this.prefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + curLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + curLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    curLoader = next;
                }
            }

            final boolean res = readyItem != null;
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    @Override
    public void cancel() {
        final long startTime = System.currentTimeMillis();
        this.cancelled.set(true);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTags(final String prefix, final String debugTag, final String tag) {
        final long startTime = System.currentTimeMillis();
        this.prefix = debugTag;
        this.debugTag = tag;
        this.tag = prefix;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancelLoader(final AdLoader oldLoader, final boolean b) {
        final long startTime = System.currentTimeMillis();
        this.cancelScheduled(oldLoader);
        this.tryStart(oldLoader);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.requestedKeys.clear();
        this.queue = null;

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onLoadFailed(final AdLoader loader, final int code) {
        final long startTime = System.currentTimeMillis();
        final boolean finished = loader.done;

        AppLog.warnSection(this.tag,
            this.prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first item in queue order that is unscheduled, or scheduled but not yet done.
     * Finished items are skipped, but when readyIndex > 0 a finished item ranked past it ends the
     * search with null. Example: readyIndex 2 with ranks 1, 2 and 3 all done gives null, so
     * nothing ahead of the ready item is left to load.
     */
    public AdChainItem findFirstAvailable(final int readyIndex) {
        final long startTime = System.currentTimeMillis();
        List<AdChainItem> items = this.queue;
        for (final AdChainItem item : items) {
            if (!item.scheduled.get()) {
                final long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710904719023L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                }
                return item;
            } else {
                if (!item.loader.done) {
                    final long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1710904719023L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    }
                    return item;
                } else {
                    if (readyIndex > 0 && item.rank > readyIndex) {
                        AppLog.info(this.tag,
                            this.prefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        break;
                    }
                }
            }
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
        return null;
    }

    /**
     * Starts a pass when busy was false, otherwise records the request in retryPending so runLoad
     * replays it once its pass ends. Called from MSG_REQUEST and from retryRequest.
     */
    public void requestLoad(final String key, final int index) {
        final long startTime = System.currentTimeMillis();
        if (this.busy.compareAndSet(false, true)) {
            // Nothing is logged for a null or empty key, and the index appears in the log only
            // when it is positive.
            if (AppLog.isEnabled() && !TextUtils.isEmpty(key)) {
                final String suffix = (index > 0) ?
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}) + index +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{},
                        new byte[]{});
                AppLog.info(this.tag,
                    this.prefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            }
            // busy stays set until runLoad finishes, so a second request cannot start a parallel
            // pass.
            ThreadHelper.execute(() -> runLoad(key, index));
        } else {
            if (AppLog.isEnabled() && !TextUtils.isEmpty(key)) {
                final String suffix = (index > 0) ?
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}) + index +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{},
                        new byte[]{});
                AppLog.info(this.tag,
                    this.prefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            }
            // Several requests during one pass collapse into a single replay.
            this.retryPending.set(true);
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a loader once per ad id: the id is recorded, the loader handed to its strategy, and
     * MSG_LOAD posted with mode and priority so the main thread can request a pass. A repeat of a
     * known id returns without posting anything.
     */
    public void addLoader(final AdLoader loader, final boolean forced) {
        final long startTime = System.currentTimeMillis();
        if (this.isRequested(loader)) {
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Recorded before the message is posted, so a second call for the same id is ignored
            // even before MSG_LOAD is handled.
            this.requestedKeys.add(loader.getAdId());
            final AdHandler strategy = this.getStrategy(loader);
            strategy.add(loader);
            final int loadMode = forced ? MODE_FORCED : MODE_NORMAL;
            this.handler.obtainMessage(MSG_LOAD, loadMode, loader.getPriority(),
                loader.getAdId()).sendToTarget();
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    @Override
    public boolean isHigherPriority(final AdLoader loader1,
                                    final AdLoader loader2) {
        final long startTime = System.currentTimeMillis();
        
        if (loader1.getPriority() == loader2.getPriority()) {
            int p1 = NO_INDEX;
            int p2 = NO_INDEX;
            int index = 0;
            
            for (AdChainItem item : queue) {
                index++;
                if (item.loader == loader1) {
                    p1 = index;
                } else if (item.loader == loader2) {
                    p2 = index;
                }

                // Stops the scan early once both positions are known.
                if (p1 > 0 && p2 > 0) {
                    break;
                }
            }

            boolean result = p1 > p2;
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            boolean result = loader1.getPriority() > loader2.getPriority();
            final long cost = System.currentTimeMillis() - startTime;
            if (cost > 1710904719023L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
            return result;
        }
    }
    
    @Override
    public String describeState(final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        String state = "";
        if (loader.isExpired()) {
            state += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (loader.done) {
            if (loader.hasAd) {
                state += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (loader.isTimedOut()) {
                state += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                state += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (loader.isLoading()) {
            state += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            state += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
    
    @Override
    public boolean isCancelled() {
        final long startTime = System.currentTimeMillis();
        final boolean result = this.cancelled.get();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches by ad id rather than loader identity, so two loaders sharing an id count as one.
     */
    public boolean isRequested(final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        final boolean result = this.requestedKeys.contains(loader.getAdId());
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void retryRequest() {
        final long startTime = System.currentTimeMillis();
        this.requestLoad(null, NO_INDEX);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void queueLoader(AdLoader loader, boolean forceImmediate) {
        long startTime = System.currentTimeMillis();
        
        addLoader(loader, forceImmediate);
        
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Looks up the AdHandler for a loader through strategyFactory; addLoader and loadRange both
     * use it.
     */
    public AdHandler getStrategy(final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        final AdHandler result = this.strategyFactory.getHandler(loader);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Schedules every not-yet-scheduled item whose rank lies in [lhs, rhs], both ends included;
     * when lhs is greater than rhs no item matches.
     */
    public void loadRange(final int lhs, final int rhs) {
        final long startTime = System.currentTimeMillis();
        List<AdChainItem> items = this.queue;
        for (final AdChainItem item : items) {
            final int pos = item.rank;
            if (pos >= lhs && pos <= rhs) {
                // Already scheduled items are only logged and not handed to the strategy again, so
                // ranges that overlap across passes do not add a loader twice here.
                if (item.scheduled.get()) {
                    if (AppLog.isEnabled()) {
                        final String state = this.describeState(item.loader);
                        AppLog.debugChunkedShort(this.debugTag, this.prefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.rank +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + state +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    final AdHandler strategy =
                        this.getStrategy(item.loader);
                    // Only an accepted add counts: the request is recorded with the host's
                    // provider under positionKey, the item is marked scheduled and its timeout
                    // armed. A refused add leaves the item unscheduled, so a later pass can try it
                    // again.
                    if (strategy.add(item.loader)) {
                        this.chainHost.getProvider().recordRequest(this.chainHost.positionKey);
                        item.scheduled.set(true);
                        this.scheduleLoader(item.loader);
                        AppLog.info(this.tag, this.prefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.rank
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLog.debugChunkedShort(this.tag, this.prefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.rank +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getChannelName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached when MSG_LOAD arrives after the chain has settled; the host is asked to fetch again
     * only when it reports itself ready.
     */
    public void checkAndRestart() {
        final long startTime = System.currentTimeMillis();
        if (this.chainHost.isReadyToLoad()) {
            AppLog.debugChunkedShort(this.tag, this.prefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.chainHost.fetchAds();
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSourceName(final String name) {
        final long startTime = System.currentTimeMillis();
        this.sourceName = name;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearAll() {
        final long startTime = System.currentTimeMillis();
        this.requestedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710904719023L) {
            System.out.println(cost +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
