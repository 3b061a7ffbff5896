/*
 * Keeps an ordered, doubly linked list of ad loaders and drives loading, cache reuse, price
 * ranking and result propagation for one ad slot. The list is intrusive: head and tail live here,
 * and each AdLoader carries its own prev, next and chain back-reference, so every add, move or
 * remove must keep those links and this chain's head and tail in step. Subclasses supply fetchAds,
 * canLoad, showAd, selectLoader and doLoad. startLoader and loadAndReport guard each loader with
 * its started flag before calling doLoad. tryFill can swap the list for a single cached loader,
 * and updatePrices turns a bid price map into selection results that go to the provider and up the
 * parent chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * @Desc 负责广告加载、缓存和队列管理的核心类。
 */

public abstract class AdLoaderChain {
    /**
     * Position id read from the provider at construction; tryFill uses it as the key when it hands
     * a displaced loader back through putLoader.
     */
    public final String sourceKey;
    public String tag;
    /**
     * Taken from the settings' page count; updatePrices applies per-loader results to the list
     * members only when this is 0.
     */
    public final int mode;
    public final Context context;
    /**
     * Owner of this chain. tryFill, hasProviderEntry and updatePrices check it for null, but
     * findLoader, putLoader, pollFromProvider and releaseFromProvider call it directly, so those
     * need a non-null owner.
     */
    public final AdRequestController provider;
    /**
     * Store object taken from the settings at construction; the methods here only keep the
     * reference.
     */
    public final AdSlotState callback;
    /**
     * May be null; passed as is into PlacementSelector.selectEntry, SelectionResult.create and the
     * price log lines.
     */
    @Nullable
    public final String subKey;
    /**
     * Taken from the settings' cache size; used only as the first argument to
     * PlacementSelector.selectEntry.
     */
    public final int layer;
    /**
     * Taken from the settings' priority; passed to PlacementSelector.selectEntry and returned by
     * getMaxLoaders.
     */
    private final int maxLoaders;
    public final String placement;
    public final String adType;
    /**
     * Left at 0 by the constructor; only setTimeout changes it.
     */
    public long timeout;
    /**
     * Enclosing chain of the same runtime class, set through setParent. refill fetches only when
     * this is null, release walks up through it, and updatePrices writes results to each ancestor.
     */
    public AdLoaderChain parent;
    public boolean finished;
    /**
     * Running trace of list operations. validateChain sends its whole contents with the report
     * when it finds a repeated loader, so entries from earlier calls are included.
     */
    public StringBuffer debugLog;
    public CacheSettings.Counter settings;
    /**
     * Settings key; it is the id this chain passes to the provider for createLoader,
     * recordRequest, applyRequestParams and isSlotLoaded.
     */
    public String adId;
    @Nullable
    public AdCallback dispatcher;
    public List<AdLoader> loaders;
    public boolean ready;
    public boolean pending;
    public boolean cacheEnabled;
    /**
     * Per-loader-name selection results from the last updatePrices call; null when that call got
     * an empty price map.
     */
    public Map<String, PlacementSelector.SelectionResult> resultMap;
    public int index;
    public boolean idle;
    public boolean bidding;
    public boolean waterfall;
    public boolean released;
    public String logPrefix;
    /**
     * When true, loadAndReport records a bid entry after each loader it starts; the constructor
     * leaves it false.
     */
    public boolean reportEnabled;
    /**
     * Set by tryFill only when it installs a cached loader as the sole member without displacing a
     * current loader.
     */
    public boolean filled;
    /**
     * First loader of the intrusive list; null means the list is empty. Most walks here start from
     * it and follow getNext.
     */
    public AdLoader head;
    /**
     * Last loader of the list; addLoader appends after it, so it must be non-null whenever head
     * is.
     */
    public AdLoader tail;

    /**
     * Copies its final configuration from cacheSettings; sourceKey and the tag prefix come from
     * the owner instead, so a null owner makes construction throw NullPointerException. The list
     * starts empty and filled, released and reportEnabled start false.
     */
    public AdLoaderChain(CacheSettings cacheSettings) {
        this.provider = cacheSettings.getOwner();
        this.adId = cacheSettings.getKey();
        this.mode = cacheSettings.getPageCount();
        this.placement = cacheSettings.getName();
        this.adType = cacheSettings.getDescription();
        this.sourceKey = provider.getPositionId();
        this.dispatcher = cacheSettings.getLoader();
        this.callback = cacheSettings.getStore();
        this.context = cacheSettings.getContext();
        this.maxLoaders = cacheSettings.getPriority();
        this.settings = cacheSettings.getSource();
        this.index = cacheSettings.getRevision();
        this.idle = false;
        // The tag for every AppLog call here is the owner's tag prefix followed by a fixed suffix.
        this.tag = provider.getTagPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        // Read once at construction from AdConfigManager, so later changes to that setting do not
        // reach an existing chain.
        this.cacheEnabled = AdConfigManager.getInstance().shouldForceLoad();
        this.debugLog = new StringBuffer();
        this.bidding = cacheSettings.isActive();
        this.waterfall = cacheSettings.isEnabled();
        this.subKey = cacheSettings.getTitle();
        this.layer = cacheSettings.getCacheSize();
        this.ready = false;
    }

    /**
     * Starts a loader at most once: a loader whose started flag is already set is left alone.
     * Otherwise begin() runs first and then the subclass doLoad takes over.
     */
    private void startLoader(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        if (adLoader.started) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718999L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.begin();
        // Set before doLoad so that a nested start request for the same loader made during doLoad
        // returns early.
        adLoader.started = true;
        this.doLoad(adLoader);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same start-once path as startLoader, plus a bid record after doLoad when reportEnabled is
     * set. The record uses the loader's position config, source name, log name, type and ecpm,
     * with both boolean arguments false and the current time.
     */
    private void loadAndReport(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        if (adLoader.started) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718999L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.begin();
        adLoader.started = true;
        this.doLoad(adLoader);
        // Checked after doLoad returns, so a change to reportEnabled made during doLoad decides
        // whether this loader is recorded.
        if (reportEnabled) {
            BidRecordStore.getInstance().recordBid(false, adLoader.getPositionConfig().getAdPositionID(), adLoader.getSourceName(), adLoader.getPositionConfig().getStgId(), adLoader.getLogName(), adLoader.getAdType(), adLoader.getEcpm(), adLoader.getPositionConfig().getAdId(), false, System.currentTimeMillis());
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from whichever chain its back-reference names. For this chain it searches
     * from head and splices the node out, fixing head or tail at the ends. For another chain it
     * delegates so that chain's own head and tail are updated. A loader with no chain is only
     * noted in debugLog if it still has links. Null input returns without effect.
     */
    private void removeLoader(AdLoader adLoader, boolean release) {
        long time = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoaderChain chain = adLoader.getChain();
        if (chain == this) {
            AdLoader current = head;
            if (adLoader != current) {
                // 在链表中查找该 loader
                for (; current != null && current != adLoader; current = current.getNext()) {
                }
                if (current == head) {
                    current = null;
                }
            }

            // A null here means the loader was not found; its links are left untouched, yet the
            // release step below still runs.
            if (current != null) {
                // Removing the head moves head to the next node; if that empties the list, tail
                // must be cleared too or addLoader would append to a detached node.
                if (current == head) {
                    head = current.getNext();
                    if (head != null) head.setPrev(null); else this.tail = null;
                } else if (current == this.tail) {
                    this.tail = current.getPrev();
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(null);
                    }
                } else {
                    if (current.getPrev() != null) {
                        current.getPrev().setNext(current.getNext());
                    }
                    if (current.getNext() != null) {
                        current.getNext().setPrev(current.getPrev());
                    }
                }
                // Cleared so a later addLoader or moveToHead does not inherit stale neighbours.
                current.setPrev(null);
                current.setNext(null);
            }

            // Release happens only on this chain's branch; when the call is delegated, the other
            // chain applies the same flag.
            if (release) {
                adLoader.release();
            }
        } else if (chain != null) {
            chain.removeLoader(adLoader, release);
        } else if (adLoader.getPrev() != null || adLoader.getNext() != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a message to the dispatcher, or drops it when there is none.
     */
    public void sendMessage(ItemInfo itemInfo) {
        long time = System.currentTimeMillis();
        // Read once into a local so the null check and the call use the same reference even if
        // release clears the field in between.
        AdCallback callback = dispatcher;
        if (callback == null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        callback.onAdInfo(itemInfo);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdId() {
        long time = System.currentTimeMillis();

        String result = this.adId;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Sends an ItemInfo with code 515 to the dispatcher in every case. When a loader is given, it
     * also reports a response with the same code for that loader's statistics, using the
     * provider's session or null when there is no provider.
     */
    public void sendLoadEvent(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setCode(515);
        itemInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sendMessage(itemInfo);
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718999L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdStatistics config = adLoader.getStatBean();
        AdRequestController provider = this.provider;
        EventReporter5.reportResponse(config, provider != null ? provider.getSession() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long time = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by refill, and only for a root chain whose list passed validateChain.
     */
    public abstract void fetchAds();

    /**
     * Tries to serve this slot from a cached loader instead of loading, returning true when it
     * changes the list. It does nothing without a provider or while the provider is not busy. A
     * cached loader owned by another provider is used when there is no current loader, or when the
     * current loader's ecpm is strictly lower. With no cached loader, a settings-cache loader is
     * used only if there is no current loader and the pool allows the position.
     */
    public boolean tryFill(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        AdRequestController provider = this.provider;
        if (provider != null) {
            if (!provider.isBusy()) {
                AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime > 1710904718998L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            // The last argument is false; the same priority string, position id and cached key are
            // then used for createLoader below.
            AdLoader cachedLoader = AdCache.getClock().obtainLoader(this.provider.getPriorityString(), this.provider.getPositionId(), this.provider.getCachedKey(), false);
            if (cachedLoader != null) {
                // A cached loader of this same provider is only logged and never taken, so the
                // method falls through to return false.
                if (cachedLoader.getProvider() != this.provider) {
                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adLoader == null) {
                        AdLoader poolCached = AdCache.getClock().createLoader(this.provider.getPriorityString(), this.provider.getPositionId(), this.provider.getCachedKey());
                        if (poolCached != null) {
                            AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // setHead makes the pooled loader the only member; earlier members
                            // drop out of this chain without their links being changed.
                            this.setHead(poolCached);
                            this.filled = true;

                            long elapsedTime = System.currentTimeMillis() - time;
                            if (elapsedTime > 1710904718998L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    } else if (adLoader.getEcpm() < cachedLoader.getEcpm()) {
                        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader poolCached = AdCache.getClock().createLoader(this.provider.getPriorityString(), this.provider.getPositionId(), this.provider.getCachedKey());
                        if (poolCached != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Unlinked without release because the loader is handed back to the
                            // provider under sourceKey rather than discarded.
                            this.removeWithLog(adLoader, false);
                            this.putLoader(this.sourceKey, adLoader);
                            if (adLoader.getProvider() != null) {
                                // After the hand-back, the provider copies the config stored for
                                // the loader's config key onto it.
                                adLoader.getProvider().copyConfigTo(adLoader.getConfigKey(), adLoader);
                            }
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHead(poolCached);

                            long elapsedTime = System.currentTimeMillis() - time;
                            if (elapsedTime > 1710904718998L) {
                                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    }
                } else {
                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Computed before the loader check; when a current loader exists and the position
                // is allowed, nothing is taken and the method returns false.
                boolean cacheAllowed = AdPoolManager.getInstance().isAdAllowed(this.provider.getPositionId(), AdConfigCache.getCachedPositionConfig(this.provider.getPositionId()));
                if (adLoader == null && cacheAllowed) {
                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader loader = AdCache.getSettings().getLoader(this.provider.getAdCountText());
                    if (loader != null) {
                        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigKey());
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.setHead(loader);
                        this.filled = true;

                        long elapsedTime = System.currentTimeMillis() - time;
                        if (elapsedTime > 1710904718998L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                } else if (!cacheAllowed) {
                    AppLog.debugChunkedShort(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.provider.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Orders two loaders by ecpm, then rank, then order, higher being greater. For two non-null
     * loaders it never returns 0, even for the same loader: equal order gives -1. Example: ecpm
     * 2.0 against 1.0 gives 1; equal ecpm with rank 3 against 5 gives -1. A null loader ranks
     * below any non-null one, and two nulls give 0.
     */
    public int compareLoaders(AdLoader left, AdLoader right) {
        long time = System.currentTimeMillis();

        if (left != null && right != null) {
            if (left.getEcpm() == right.getEcpm()) {
                if (left.getRank() == right.getRank()) {
                    long elapsedTime = System.currentTimeMillis() - time;
                    if (elapsedTime > 1710904718998L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return left.getOrder() > right.getOrder() ? 1 : -1;
                } else {
                    long elapsedTime = System.currentTimeMillis() - time;
                    if (elapsedTime > 1710904718998L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return left.getRank() > right.getRank() ? 1 : -1;
                }
            } else {
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime > 1710904718998L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return left.getEcpm() > right.getEcpm() ? 1 : -1;
            }
        } else if (left != null && right == null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 1;
        } else if (left == null && right != null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
    }

    public AdRequestController getProvider() {
        long time = System.currentTimeMillis();

        AdRequestController result = this.provider;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Appends log names to debugLog from `from` along next links, stopping after `to` or at the
     * end of the list.
     */
    public void logChain(AdLoader from, AdLoader to) {
        long time = System.currentTimeMillis();

        AdLoader current = from;
        while (current != null) {
            this.debugLog.append(current.getLogName());
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current == to) {
                current = null;
                continue;
            }
            current = current.getNext();
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends a loader at the tail and records its position. The loader should arrive unlinked,
     * because its own next link is not reset and its prev link is set only when the list is not
     * empty.
     */
    public void addLoader(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLogName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            this.head = adLoader;
        } else {
            this.tail.setNext(adLoader);
            adLoader.setPrev(this.tail);
        }

        this.tail = adLoader;
        adLoader.setChain(this);
        // indexOf walks from head, so the stored index equals the number of members before it;
        // appending costs a full walk.
        adLoader.setIndex(this.indexOf(adLoader));

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the list by forgetting head. With releaseLoaders set only the head loader's cancel is
     * called; what that does to the rest of the loaders is up to AdLoader.
     */
    public void clear(boolean releaseLoaders) {
        long time = System.currentTimeMillis();

        if (this.head == null) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            if (releaseLoaders) {
                this.head.cancel();
            }
            this.head = null;

            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns the subclass's choice with its flag set to true; the list is not changed here.
     */
    public AdLoader pollFirst() {
        long time = System.currentTimeMillis();

        AdLoader firstLoader = this.selectLoader(true);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return firstLoader;
    }

    /**
     * Delegates the choice to ItemQuery using this chain's placement and provider.
     */
    public AdLoader fetchNext(AdLoader adLoader, boolean snapshot) {
        long time = System.currentTimeMillis();

        AdLoader selected = ItemQuery.selectLoader(this.placement, this.provider, adLoader, snapshot);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return selected;
    }

    /**
     * Compares against the subclass's selectLoader(false) choice, not against the list head, so a
     * loader can be first in the list and still return false.
     */
    public boolean isHead(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        AdLoader firstLoader = this.selectLoader(false);
        boolean result = firstLoader != null && firstLoader == adLoader;

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Picks, among loaders that already have an ad, the one with the highest ecpm, then highest
     * rank, then highest order. Ties are strict, so the earlier of two fully equal loaders wins.
     * Example: A(ecpm 2, rank 1, order 0), B(2, 1, 3), C(5 without an ad) gives B. A null or empty
     * list returns null; a null element throws NullPointerException.
     */
    public AdLoader findBestLoader(List<AdLoader> list) {
        long time = System.currentTimeMillis();

        AdLoader best = null;
        if (list != null && list.size() != 0) {
            // 依次按价格、等级、顺序选出最优的已有广告的 loader
            for (AdLoader candidate : list) {
                if (candidate.hasAd && (best == null || best.getEcpm() < candidate.getEcpm() || best.getEcpm()
                        == candidate.getEcpm() && (best.getRank() < candidate.getRank()
                        || best.getRank() == candidate.getRank() && best.getOrder() < candidate.getOrder()))) {
                    best = candidate;
                }
            }
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718999L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader[] collectLoaders(AdLoader adLoader, boolean status) {
        long time = System.currentTimeMillis();

        // The final false is fixed; ItemQuery returns the pair it selects for this placement and
        // provider.
        AdLoader[] loaders = ItemQuery.selectTopTwoLoaders(this.placement, this.provider, adLoader, status, false);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    /**
     * The parameter adId shadows the field: the provider receives the argument first and this
     * chain's own adId second, with the load count.
     */
    public AdLoader findLoader(String adId, int load) {
        long time = System.currentTimeMillis();

        AdLoader newLoader = this.provider.createLoader(adId, this.adId, load);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newLoader;
    }

    /**
     * Moves a loader to the front of the list. It is first unlinked without release, via another
     * chain if it belongs to one, then pushed before the current head and bound to this chain.
     */
    public void moveToHead(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLogName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader == this.head) {
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeWithLog(adLoader, false);
            if (this.head != null) {
                this.head.setPrev(adLoader);
                adLoader.setNext(this.head);
                // After the unlink, an old head with no next is the only other member and must
                // become the tail. Example: for [A, B], moving B leaves [A], then gives [B, A]
                // with tail A.
                if (this.head.getNext() == null) {
                    this.tail = this.head;
                }
            } else {
                // Empty list after the unlink, so the loader becomes both ends.
                adLoader.setPrev(null);
                adLoader.setNext(null);
                this.tail = adLoader;
            }

            this.head = adLoader;
            adLoader.setChain(this);
            adLoader.setIndex(this.indexOf(adLoader));

            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public String getPlacement() {
        long time = System.currentTimeMillis();

        String result = this.placement;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Records a request for this chain's adId on the provider.
     */
    public void releaseFromProvider(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.getProvider().recordRequest(this.adId);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the first loader from head whose done flag is false, or null when the list is empty
     * or every loader is done.
     */
    public AdLoader findFirstUnfinished() {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            if (!current.done) {
                break;
            }
            current = current.getNext();
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * Unlinks and also releases the loader, through the same logged path as other removals.
     */
    public void discardLoader(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.removeWithLog(adLoader, true);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a position counted from head: -1 for an empty list, otherwise the number of loaders
     * before the match. A loader not in the list gets the list length. Example: in [A, B, C], B
     * gives 1 and an outside loader gives 3.
     */
    public int indexOf(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        if (current == null) {
            long elapsedTime1 = System.currentTimeMillis() - time;
            if (elapsedTime1 > 1710904718998L) {
                System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1;
        } else {
            int i = 0;
            for (; current != null && current != adLoader; current = current.getNext()) {
                ++i;
            }

            long elapsedTime2 = System.currentTimeMillis() - time;
            if (elapsedTime2 > 1710904718998L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return i;
        }
    }

    /**
     * The provider keeps the loader under the given key; tryFill uses sourceKey here.
     */
    public void putLoader(String key, AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.provider.attachLoader(key, adLoader);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The provider picks the loader; pollLoader calls this with filterExpired false.
     */
    public AdLoader pollFromProvider(boolean snapshot, boolean filterExpired) {
        long time = System.currentTimeMillis();

        AdLoader loader = this.provider.selectBestLoader(snapshot, filterExpired);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Turns a map of loader name to price into selection results. The first pass takes
     * non-negative prices only, tracking max, the name holding it, sum and count. The average goes
     * back into priceMap under a fixed key, so the caller's map changes and that entry joins the
     * second pass. With a parentChain, each entry gets a PlacementSelector result; a negative
     * price uses max. Results reach resultMap, the provider and the parent chain.
     */
    public void updatePrices(Map<String, Double> priceMap, AdLoaderChain parentChain) {
        long time = System.currentTimeMillis();

        // Stays at this fixed initial value when no price is non-negative, and is then used as the
        // label.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Every non-null selection result is registered with this releaser, which is built around
        // the provider.
        AdRequestController.SessionReleaser adIds = new AdRequestController.SessionReleaser(this.provider);
        double max;
        PlacementSelector.SelectionResult selectionResult;
        double average;
        Map<String, PlacementSelector.SelectionResult> result;
        if (priceMap.size() > 0) {
            result = new HashMap<>();
            max = 0.0D;
            double sum = 0.0D;
            int priceCount = 0;
            // 统计非负价格的最大值、总和与个数
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double price = entry.getValue().doubleValue();
                String loaderName = entry.getKey();
                if (price < 0.0D) {
                    continue;
                }
                priceCount++;
                // Strict comparison, so among equal top prices the first in the map's iteration
                // order keeps the key.
                if (max < price) {
                    key = loaderName;
                    max = price;
                }
                sum += price;
            }

            // Guards the division: all-negative prices give a count of 0 and all-zero prices give
            // a sum of 0, and both end with an average of 0. Example: {a: 2.0, b: -1.0, c: 4.0}
            // gives max 4.0 under c, sum 6.0, count 2 and average 3.0.
            if (sum > 0.0D) {
                average = sum / priceCount;
            } else {
                average = 0.0D;
            }

            priceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), average);
            selectionResult = null;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String loaderName = entry.getKey();
                String displayName;
                // The averaged entry is logged under a fixed display name instead of its map key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderName)) {
                    displayName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayName = loaderName;
                }

                PlacementSelector.SelectionResult entryResult;
                // Without a parent chain every entry maps to null and selectionResult stays null,
                // so the fallback result below is used.
                if (parentChain != null) {
                    double price = entry.getValue().doubleValue();
                    boolean usedMax;
                    // 负价格用最高价代替
                    if (price < 0.0D) {
                        usedMax = true;
                        price = max;
                    } else {
                        usedMax = false;
                    }

                    AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    entryResult = PlacementSelector.selectEntry(this.layer, this.subKey, this.maxLoaders, price, loaderName);
                    // The first result is kept unless the max-price name's result replaces it. If
                    // that result is null, later entries or the fallback below fill the slot.
                    if (selectionResult == null || loaderName.equals(key)) {
                        selectionResult = entryResult;
                    }

                    // A missing result is still stored as null below, and the parent chain's
                    // placement is loaded again.
                    if (entryResult == null) {
                        AppLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager.getInstance().loadForProduct(parentChain.getPlacement());
                    } else {
                        // minValue receives the highest price and maxValue the average; in the
                        // example every result gets 4.0 and 3.0 with label c.
                        entryResult.minValue = max;
                        entryResult.maxValue = average;
                        entryResult.label = key;
                        if (usedMax) {
                            entryResult.source = key;
                        }

                        AppLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryResult.describe());
                        adIds.addListener(entryResult);
                    }
                } else {
                    entryResult = null;
                }

                result.put(loaderName, entryResult);
            }

            // Each list member gets the result for its source URL, or a fresh one built from
            // subKey, max, average and key when the map has none.
            if (this.mode == 0) {
                for (AdLoader loader = this.head; loader != null; loader = loader.getNext()) {
                    PlacementSelector.SelectionResult loaderResult = result.get(loader.getSource().getUrl());
                    if (loaderResult == null) {
                        loaderResult = PlacementSelector.SelectionResult.create(this.subKey, max, average, key);
                    }
                    loader.applyResult(loaderResult, null);
                }
            }
        } else {
            // An empty map leaves resultMap null and sends a fallback result with zero values.
            average = 0.0D;
            selectionResult = null;
            result = null;
            max = 0.0D;
        }

        this.resultMap = result;
        if (selectionResult == null) {
            selectionResult = PlacementSelector.SelectionResult.create(this.subKey, max, average, key);
        }

        if (this.getProvider() != null) {
            this.getProvider().applyRequestParams(this.adId, selectionResult);
        }

        // parentChain and every ancestor get the same resultMap. adResponse is set only on
        // ancestors that are BaseAdLoader2, because the type check runs after moving up one level,
        // so parentChain itself is never set there.
        AdLoaderChain chain = parentChain;
        while (chain != null) {
            chain.resultMap = result;
            chain = chain.parent;
            if (chain instanceof BaseAdLoader2) {
                ((BaseAdLoader2) chain).adResponse = selectionResult;
            }
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isIdle() {
        long time = System.currentTimeMillis();

        boolean result = this.idle;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getMode() {
        long time = System.currentTimeMillis();

        int result = this.mode;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Walks the list, returning false at the first loader whose isValid fails. Seen loaders are
     * tracked in a HashSet, so membership follows AdLoader's equals and hashCode. On a repeat it
     * logs the path, clears the next link of the repeated loader's prev, reports debugLog with
     * code 1 and stops, still returning true.
     */
    public boolean validateChain() {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        Set<AdLoader> adLoaders = new HashSet<>();

        while (current != null) {
            if (!this.isLoaderValid(current)) {
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime > 1710904718998L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            // 检测到环，断开并上报
            if (adLoaders.contains(current)) {
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logChain(this.head, current);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }

                EventReporter5.reportCodeAndMessage(1, this.debugLog.toString());
                current = null;
                continue;
            }

            adLoaders.add(current);
            current = current.getNext();
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Checks the loaders before the given one, from head: false if any is not done, or is done
     * with an ad that was not requested. The walk ends at the loader, at the list end, or at a
     * loader with a higher order. It returns true at once when the loader is head, and the list
     * must not be empty otherwise.
     */
    public boolean isPrecedingValid(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        while (current != adLoader) {
            if (!current.done) {
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime > 1710904718998L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            if (current.hasAd && !current.requested) {
                long elapsedTime = System.currentTimeMillis() - time;
                if (elapsedTime > 1710904718998L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            current = current.getNext();
            // Example: with orders [0, 1, 2], checking the loader of order 1 inspects only the
            // first loader.
            if (current == null || current.getOrder() > adLoader.getOrder()) {
                break;
            }
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public boolean isLoaderValid(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        boolean result = adLoader.isValid();
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Only a root chain fetches, and only after validateChain passes; a chain with a parent does
     * nothing here.
     */
    public void refill() {
        long time = System.currentTimeMillis();

        if (this.parent == null && this.validateChain()) {
            AppLog.debugChunkedShort(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fetchAds();
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the provider's choice without filtering expired loaders.
     */
    public AdLoader pollLoader(boolean snapshot) {
        long time = System.currentTimeMillis();

        AdLoader adLoader = this.pollFromProvider(snapshot, false);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }

    public long getTimeout() {
        long time = System.currentTimeMillis();

        long result = this.timeout;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setTimeout(long timeout) {
        long time = System.currentTimeMillis();

        this.timeout = timeout;

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts only a parent of exactly the same runtime class, so a subclass or superclass
     * instance throws IllegalArgumentException; a null parent throws NullPointerException from
     * getClass.
     */
    public void setParent(AdLoaderChain parent) {
        long time = System.currentTimeMillis();

        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        } else {
            this.parent = parent;
            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public AdLoaderChain getParent() {
        long time = System.currentTimeMillis();

        AdLoaderChain result = this.parent;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isFinished() {
        long time = System.currentTimeMillis();

        boolean result = this.finished;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getMaxLoaders() {
        long time = System.currentTimeMillis();

        int result = this.maxLoaders;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Hands startLoader to ThreadHelper.runOnMain with false; the started check runs inside the
     * task, not at this call.
     */
    public void loadInBackground(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        ThreadHelper.runOnMain(() -> startLoader(adLoader), false);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same hand-off as loadInBackground, for the path that also records a bid.
     */
    public void loadAndReportInBackground(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        ThreadHelper.runOnMain(() -> loadAndReport(adLoader), false);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long time = System.currentTimeMillis();

        boolean result = this.reportEnabled;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Logs the loader's name and order, then unlinks it; the loader must be non-null because its
     * name is read before removeLoader's null check.
     */
    public void removeWithLog(AdLoader adLoader, boolean release) {
        long time = System.currentTimeMillis();

        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLogName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeLoader(adLoader, release);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True only when every loader is done and none of them has an ad; any unfinished loader, or
     * any finished one holding an ad, gives false. An empty list gives true.
     */
    public boolean isAllLoaded() {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        while (current != null) {
            if (current.done) {
                if (current.hasAd) {
                    long elapsedTime = System.currentTimeMillis() - time;
                    if (elapsedTime > 1710904718998L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
                current = current.getNext();
                continue;
            }

            long elapsedTime = System.currentTimeMillis() - time;
            if (elapsedTime > 1710904718998L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Counts members by following next links from head; an empty list gives 0.
     */
    public int countLoaders() {
        long time = System.currentTimeMillis();

        AdLoader current = this.head;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            ++count;
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * False without a provider; otherwise the provider says whether the slot for this adId is
     * loaded.
     */
    public boolean hasProviderEntry() {
        long time = System.currentTimeMillis();

        boolean cached = this.getProvider() != null && this.getProvider().isSlotLoaded(this.adId);

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cached;
    }

    public boolean isFilled() {
        long time = System.currentTimeMillis();

        boolean result = this.filled;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public AdLoaderSelection getSnapshot() {
        long time = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Decided by head alone; tail is not consulted.
     */
    public boolean isEmpty() {
        long time = System.currentTimeMillis();

        boolean result = this.head == null;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Makes the loader the only member by pointing both head and tail at it, without touching old
     * members' links or the loader's own prev and next. A loader with no chain is first passed
     * through discardLoader, which in that case only logs stray links, and is then bound to this
     * chain.
     */
    public void setHead(AdLoader adLoader) {
        long time = System.currentTimeMillis();

        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.head = adLoader;
        this.tail = adLoader;
        if (adLoader.getChain() == null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.discardLoader(adLoader);
            this.head = adLoader;
            this.tail = adLoader;
            adLoader.setChain(this);
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this chain released and drops the dispatcher so sendMessage stops forwarding, then
     * releases every ancestor up the parent links.
     */
    public void release() {
        long time = System.currentTimeMillis();
        this.released = true;
        this.dispatcher = null;
        AdLoaderChain parent = this.parent;
        if (parent != null) {
            parent.release();
        }

        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718999L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isReady() {
        long time = System.currentTimeMillis();

        boolean result = this.ready;
        long elapsedTime = System.currentTimeMillis() - time;
        if (elapsedTime > 1710904718998L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void reset() {
    }

    public abstract boolean canLoad();

    public abstract void showAd(Activity activity, int style);

    /**
     * pollFirst asks with true and isHead with false; the list is not changed by these callers.
     */
    public abstract AdLoader selectLoader(boolean snapshot);

    /**
     * Reached from startLoader and loadAndReport only after the loader's started flag is set.
     */
    public abstract void doLoad(AdLoader adLoader);

    public void stopLoad() {
    }

    // hooks of the subclasses: the chain restarts, a loader joined the chain
    public void onRestart() {
    }

    public void onLoaderAdded(AdLoader loader) {
    }

    // the chain starts: its loaders load (AbstractAdLoadController's waterfall, AdLoadController's bid round)
    public void getSourceName() {
    }
}
