/*
 * Decides which ad positions may be requested by resolving a keyword or ad code to a numeric
 * position type and checking that type against a position table. init installs an empty table at
 * once, then a background task swaps in the loaded one. Every lookup therefore reads the volatile
 * positionTable and treats a null table, or one without forceRefresh set, as having no positions.
 * Position types come first from AdConfigCache and then from the table's keyword lists, with 0
 * meaning unresolved. requestAd also gates type 5 on a persisted shown flag that recordEvent sets.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;

/**
 * Maps ad codes to position types and decides whether a position may be requested.
 */
public class AdPositionManager implements AdPositionService {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SHOWN_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The background load in loadTable replaces this table as a whole. It is volatile so callers
     * on other threads see the new reference, and each method re-reads it rather than keeping its
     * own copy.
     */
    private volatile AdPositionConfig positionTable;
    private final PresetStrategyLoader tableLoader = new PresetStrategyLoader();
    /**
     * Created on the first call to getInstance and returned by every later call.
     */
    private static AdPositionService instance;

    public static final boolean enabled = true;

    /**
     * Runs on the task that init posts through ThreadHelper. postedAt is the time init posted it,
     * so the logged value is the delay from posting to the end of loading.
     */
    private void loadTable(Context context, long postedAt) {
        final long start1 = System.currentTimeMillis();
        positionTable = tableLoader.load(context);
        AppLog.debugChunkedShort(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (System.currentTimeMillis() - postedAt));
        long cost = System.currentTimeMillis() - start1;
        // The elapsed-time print fires only when cost exceeds this fixed threshold; every method
        // below ends with the same check.
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A cached PositionConfigBean wins; otherwise the first table entry whose keywords contain an
     * exact match supplies the type. Example: with no cached bean and a table entry {positionType
     * 5, keywords ["a"]}, findPositionType("a") returns 5, while an unknown keyword or an unusable
     * table gives 0.
     */
    private int findPositionType(String keyword) {
        final long start1 = System.currentTimeMillis();
        final PositionConfigBean positionConfigBean = AdConfigCache.loadPositionConfig(keyword);
        if (positionConfigBean != null) {
            final int adPositionType = positionConfigBean.getAdPositionType();
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }

        // A null table, or one without forceRefresh, is treated as empty, so keyword matching is
        // skipped and the result is 0.
        if (positionTable == null || !positionTable.forceRefresh) {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        for (AdPositionConfig.AdPosition pos : positionTable.positions) {
            // Entries with no keyword list cannot match and are skipped.
            if (pos.keywords == null) continue;
            for (String kw : pos.keywords) {
                if (kw.equals(keyword)) {
                    final int i = pos.positionType;
                    long cost = System.currentTimeMillis() - start1;
                    if (cost > 1710904718889L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return i;
                }
            }
        }
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * True only on a first launch (ThrottleHelper.firstLaunch) while the stored shown flag is
     * still false; a single stored flag covers every keyword.
     */
    private boolean isFirstTimeShow(String keyword) {
        final long start1 = System.currentTimeMillis();
        // The flag reads false until it has been written; recordEvent with eventType 5 sets it to
        // true.
        final boolean value = MmkvFactory.getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).getBoolean(SHOWN_FLAG_KEY, false);
        final boolean result = ThrottleHelper.firstLaunch && !value;
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first table entry with the given type. When the table is unusable or has no
     * match it returns a fresh AdPosition instead, so callers can call createRequest without a
     * null check.
     */
    private AdPositionConfig.AdPosition findEntry(int positionType) {
        final long start1 = System.currentTimeMillis();
        if (positionTable == null || !positionTable.forceRefresh) {
            AdPositionConfig.AdPosition empty = new AdPositionConfig.AdPosition();
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }
        Iterator<AdPositionConfig.AdPosition> it = positionTable.positions.iterator();
        AdPositionConfig.AdPosition entry = null;
        while (it.hasNext()) {
            AdPositionConfig.AdPosition next = it.next();
            if (positionType != next.positionType) {
                continue;
            }
            entry = next;
            break;
        }
        if (entry == null) {
            entry = new AdPositionConfig.AdPosition();
        }
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * A position is allowed when the table is present, has forceRefresh set and holds an entry of
     * this type. containsPosition repeats the first two checks itself.
     */
    private boolean isPositionAllowed(int positionType) {
        final long start1 = System.currentTimeMillis();
        final boolean flag = positionTable != null && positionTable.forceRefresh
                && containsPosition(positionType);
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static AdPositionService getInstance() {
        final long start1 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdPositionService result = instance;
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Performs a linear scan for any entry with a matching positionType, and returns false for a
     * null table or one without forceRefresh.
     */
    private boolean containsPosition(int positionType) {
        final long start1 = System.currentTimeMillis();
        if (positionTable == null || !positionTable.forceRefresh) {
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Iterator<AdPositionConfig.AdPosition> it = positionTable.positions.iterator();
        while (it.hasNext()) {
            AdPositionConfig.AdPosition next = it.next();
            if (positionType != next.positionType) {
                continue;
            }
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void init(Context context) {
        final long start1 = System.currentTimeMillis();
        final long postedAt = System.currentTimeMillis();
        // Installing an empty config before the background load gives lookups made in the meantime
        // a non-null table; the loaded table replaces it when loadTable finishes.
        positionTable = new AdPositionConfig();
        ThreadHelper.execute(() -> loadTable(context, postedAt));
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only eventType 5 has an effect. It persists the shown flag, so isFirstTimeShow returns false
     * from then on regardless of keyword.
     */
    @Override
    public void recordEvent(String keyword, int eventType) {
        final long start1 = System.currentTimeMillis();
        if (eventType == 5) {
            MmkvFactory.getMmkv(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).putBoolean(SHOWN_FLAG_KEY, true);
        }
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Combines the keyword lookup with isPositionAllowed. A keyword that resolves to 0 passes only
     * if the table has an entry of type 0.
     */
    @Override
    public boolean shouldShow(String keyword) {
        final long start1 = System.currentTimeMillis();
        final boolean allowed = isPositionAllowed(findPositionType(keyword));
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * Returns a not-ready holder unless forceNone is true; only then is the position evaluated. An
     * ad request is built only when the type is 5, the shown flag is still unset on a first
     * launch, and the table holds that type.
     */
    @NonNull
    @Override
    public AdPositionHolder requestAd(String keyword, boolean forceNone) {
        final long start1 = System.currentTimeMillis();
        AdPositionHolder result = new AdPositionHolder();
        // This is the answer for every path that does not build a request.
        result.ready = false;

        if (!forceNone) {
            AppLog.debugChunkedShort(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + keyword + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        final int positionType = findPositionType(keyword);
        // Example: type 5 with firstLaunch true, no stored flag and a matching table entry gives
        // canRequest true. The same keyword after recordEvent(keyword, 5) gives false.
        final boolean isClose = positionType == 5;
        final boolean isFirstTimeShow = isFirstTimeShow(keyword);
        final boolean flag = isPositionAllowed(positionType);
        final boolean canRequest = isClose && isFirstTimeShow && flag;
        if (canRequest) {
            result = findEntry(positionType).createRequest(true);
        }
        // Both logs run whether or not a request was built, reporting the three conditions and
        // then the outcome.
        AppLog.debugChunkedShort(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + isClose + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + isFirstTimeShow + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + flag);
        AppLog.debugChunkedShort(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                new StringBuilder().append(canRequest ? StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) : StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})).toString());
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A position type of 0 means the caller gave none, so the type is looked up from adCode. An
     * unresolved or absent type yields a not-ready holder; otherwise the result is the matching
     * entry's createRequest(true). Unlike requestAd, no type-5 or shown-flag condition applies
     * here.
     */
    @NonNull
    @Override
    public AdPositionHolder requestAdForPosition(String adCode, int positionType) {
        final long start1 = System.currentTimeMillis();
        if (positionType == 0) {
            positionType = findPositionType(adCode);
        }
        // containsPosition also returns false while the table lacks forceRefresh, as in the empty
        // config installed by init.
        if (!containsPosition(positionType)) {
            AdPositionHolder result = new AdPositionHolder();
            result.ready = false;
            long cost = System.currentTimeMillis() - start1;
            if (cost > 1710904718889L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdPositionHolder result = findEntry(positionType).createRequest(true);
        long cost = System.currentTimeMillis() - start1;
        if (cost > 1710904718889L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
