/*
 * Caches ad auto-strategy data for each title and works out which requested volumes still need
 * one. Callers pass volumes, either as a list or as a JSON array, and each is matched by title
 * against the catalog from AdConfigCache.loadShowRecord. Matched volumes get their sections
 * attached, and the full list goes to the callback at once. Unmatched volumes are then downloaded
 * through the ConfigStore listener. Each finished download reads the title's proto file from the
 * strategy directory and saves the converted volume with AdConfigCache.saveRecordSync, or asks the
 * listener to fetch again when the file gives no tables; a background task waits up to 30 seconds
 * for all downloads and logs the outcome.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 广告策略缓存
 */
public class AdStrategyCache {

    /** 策略文件目录 */
    private static final String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed unchanged as the sub-directory argument of FileUtils4.getExternalOrInternalFilesDir
     * when the strategy directory is resolved.
     */
    private static final String subDirName = null;

    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static AdStrategyCache instance;

    /**
     * Comes from AppCore.getApp() and is used only to find the base files directory in
     * getCacheFile.
     */
    private final Context appContext;

    private AdStrategyCache(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Set through setListener; fetchMissingStrategies and fetchAndCache call it without a null
     * check, so it must be set before any volume has to be fetched.
     */
    private ConfigStore listener;

    /**
     * 拉取本地缺失的策略
     */
    private void fetchMissingStrategies(List<Catalog.Volume> results, List<Catalog.Volume> missing) {
        // Appends every missing volume to results. Volumes that already have sections count the
        // latch down at once; each of the others starts a download whose callbacks count it down.
        long startTime=System.currentTimeMillis();

        if(missing.size() == 0) {long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // One count per missing volume, and each path through the loop or the callbacks calls
        // countDown once. For example, with 3 missing volumes of which 1 already has sections, the
        // count drops to 2 at once and then reaches 0 after two callbacks.
        CountDownLatch latch = new CountDownLatch(missing.size());//锁保证所有结果全部返回
        // Taken before any download starts, so the logged cost covers the whole download wait.
        final long tick = System.currentTimeMillis();

        for (int i = 0; i < missing.size(); i++) {
            final Catalog.Volume volume = missing.get(i);
            final String subtitle = volume.getSubtitle();
            final String title = volume.getTitle();

            results.add(volume);

            // A volume that already has sections needs no download but still has to release its
            // latch count, or the waiter would run out the full 30 seconds.
            if(volume.getSections() != null && volume.getSections().size() > 0){
                latch.countDown();
                continue;
            }

            // The callbacks use the captured title and subtitle; the packageName argument they
            // receive is not used.
            listener.downloadStrategy(title, subtitle, new ResultCallback() {
                public void onStrategyLoaded(String packageName) {long callbackStart=System.currentTimeMillis();

                    // Counted down before fetchAndCache runs, so the latch tracks download
                    // replies, not parsing or saving. Any re-fetch that fetchAndCache starts is
                    // not counted.
                    latch.countDown();

                    // 从本地策略文件获取策略
                    fetchAndCache(title, subtitle);

                    long callbackElapsed=System.currentTimeMillis()-callbackStart;
                    if(callbackElapsed>1710904718879L)System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

                @Override
                public void onFailure(String packageName) {long callbackStart=System.currentTimeMillis();

                    // A failed download still counts down, so one failure does not keep the
                    // waiting task blocked until the timeout.
                    latch.countDown();

                    long callbackElapsed=System.currentTimeMillis()-callbackStart;
                    if(callbackElapsed>1710904718879L)System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

                @Override
                public void onSuccess(Object result) {long callbackStart=System.currentTimeMillis();

                    // The result is cast to String and passed to onStrategyLoaded. A result that
                    // is not a String throws before countDown, and that volume's count then lasts
                    // until the 30-second timeout.
                    onStrategyLoaded((String) result);

                    long callbackElapsed=System.currentTimeMillis()-callbackStart;
                    if(callbackElapsed>1710904718879L)System.out.println(callbackElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}

            });
        }

        // 异步线程等待
        ThreadHelper.execute(() -> {long taskStart=System.currentTimeMillis();
            try {
                // Runs on ThreadHelper so the caller is not blocked. await returns false when 30
                // seconds pass with counts left, and getCount then shows how many volumes never
                // replied.
                boolean allSuccess = latch.await(30, TimeUnit.SECONDS);//等待30s超时释放锁
                String tips = allSuccess ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long cost = System.currentTimeMillis() - tick;
                AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tips + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
                // 非预期中断不关注
            }

            long taskElapsed=System.currentTimeMillis()-taskStart;
            if(taskElapsed>1710904718880L)System.out.println(taskElapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));});

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Searches the secondary volumes before the primary ones and returns the sections of the first
     * title match. A title present in both lists therefore gets its secondary sections. Returns
     * null for a null catalog or no match. The title must be non-null because title.equals is
     * called on it.
     */
    private ArrayList<Catalog.Section> findStrategyItems(Catalog catalog, String title) {long startTime=System.currentTimeMillis();

        if(null == catalog) {long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if(catalog.getSecondary() != null && catalog.getSecondary().size() > 0) {
            for (Catalog.Volume volume : catalog.getSecondary()) {
                String name = volume.getTitle();
                if(title.equals(name)) {long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return volume.getSections();
                }
            }
        }
        if(catalog.getPrimary() != null && catalog.getPrimary().size() > 0) {
            for (Catalog.Volume volume : catalog.getPrimary()) {
                String name = volume.getTitle();
                if(title.equals(name)) {long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return volume.getSections();
                }
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static AdStrategyCache getInstance() {long startTime=System.currentTimeMillis();

        // The if has no braces, so only the assignment is conditional; the timing lines after it
        // run on every call.
        if(instance == null)
            instance = new AdStrategyCache(AppCore.getApp());long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Returns null when the cache file is absent or unreadable. Parse errors are thrown to the
     * caller; fetchAndCache catches them and treats the title as missing.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategyFromCache(String target) throws Exception {long startTime=System.currentTimeMillis();
        File configFile = getCacheFile(target);//在本地文件下寻找对应cache缓存文件
        if(!configFile.exists() || !configFile.canRead()) {long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy proto = parseStrategyFile(configFile);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return proto;
    }

    /**
     * The file name is the code itself, inside the strategy directory. The directory is created on
     * demand, but the returned file may not exist.
     */
    public File getCacheFile(String code) {long startTime=System.currentTimeMillis();
        File baseDir = FileUtils4.getExternalOrInternalFilesDir(appContext, subDirName);
        final File strategyDir = new File(baseDir, strategyDirName);
        if(!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File file = new File(strategyDir, code);long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file;
    }

    /**
     * Replaces any earlier listener; all later downloads and re-fetches go to the new one.
     */
    public void setListener(ConfigStore listener) {long startTime=System.currentTimeMillis();
        this.listener = listener;long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 读取本地策略文件并写入缓存，没有则重新拉取
     */
    public void fetchAndCache(String title, String subtitle){long startTime=System.currentTimeMillis();
        // Stays null when loading throws, which sends the title down the re-fetch branch.
        AdAutoStrategyProto.AdAutoStrategy strategy = null;

        try {
            strategy = loadStrategyFromCache(title);//取到自动策略数据
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A file that exists but parses to no tables is handled like a missing file, and the
        // strategy is fetched again.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {//本地文件下存在数据，直接解析
            Catalog.Volume volume = AutoStrategyMapper.convertAutoStrategy(strategy);
            // The subtitle comes from the caller and overwrites whatever the converter set.
            volume.setSubtitle(subtitle);
            AdConfigCache.saveRecordSync(volume);
        } else {//重新拉取数据
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + title);
            // Only requests the strategy again; this method stores nothing in this branch.
            listener.fetchStrategy(title, subtitle);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File configFile) throws Exception {long startTime=System.currentTimeMillis();
        // Throws if the file content is not a valid AdAutoStrategy message. loadStrategyFromCache
        // passes the exception on.
        AdAutoStrategyProto.AdAutoStrategy strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(configFile));long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return strategy;
    }

    /**
     * 删除缓存的策略
     */
    public boolean deleteFile(File configFile) {long startTime=System.currentTimeMillis();
        // Returns false when the file is null, does not exist, cannot be deleted, or deletion
        // throws; the exception is only logged.
        if(configFile != null && configFile.exists()) {
            try {
                boolean delete = configFile.delete();long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return delete;
            } catch(Exception e) {
                AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configFile.getAbsoluteFile());
            }
        }

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public File getReadableCacheFile(String code) {long startTime=System.currentTimeMillis();
        // Makes the same exists and canRead checks as loadStrategyFromCache but does not parse.
        // Calling it may create the strategy directory through getCacheFile.
        File configFile = getCacheFile(code);
        if(!configFile.exists() || !configFile.canRead()) {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return configFile;
        }
    }

    @WorkerThread
    public void prepareStrategies(ArrayList<Catalog.Volume> targetList, Callback3<List<Catalog.Volume>> callback) {long startTime=System.currentTimeMillis();

        // An empty or null list returns an empty list, and only this branch accepts a null
        // callback; the later call at the end of the method dereferences it.
        if(targetList == null || targetList.size() == 0){
            if (callback != null) {
                callback.accept(new ArrayList<>());
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ArrayList<Catalog.Volume> missing = new ArrayList<>();
        ArrayList<Catalog.Volume> results = new ArrayList<>();

        // 从缓存获取数据
        Catalog catalog = AdConfigCache.loadShowRecord();

        for (int i = 0; i < targetList.size(); i++) {
            Catalog.Volume volume = targetList.get(i);
            ArrayList<Catalog.Section> sections = findStrategyItems(catalog, volume.getTitle());
            // Null means no catalog entry was found and an empty list means an entry without
            // sections. The two cases only log differently; both go to missing.
            if(sections == null || sections.size() <= 0) {
                if (sections == null) {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missing.add(volume);
                results.add(volume);
            } else {
                // Sections are set on the caller's own volume object, which is also the object
                // placed in results.
                volume.setSections(sections);
                results.add(volume);
            }
        }

        // The callback runs before any download starts, so missing volumes reach it without
        // sections. For example, with 3 targets of which 2 are found, it gets 3 volumes and 1 is
        // then fetched.
        callback.accept(results);

        if (missing.size() > 0) {
            fetchMissingStrategies(results, missing);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保存策略
     */
    public void saveStrategy(Catalog.Volume volume) {long startTime=System.currentTimeMillis();
        // Writes through AdConfigCache.saveShowRecord. The catalog that prepareStrategies and
        // parseStrategiesJson match against is read with AdConfigCache.loadShowRecord.
        AdConfigCache.saveShowRecord(volume);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析策略JSON，缺失的策略再去拉取
     */
    @WorkerThread
    public void parseStrategiesJson(JSONArray jsonArray, Callback3<List<Catalog.Volume>> callback) {long startTime=System.currentTimeMillis();
        // An empty or null array gives the callback null, not the empty list that
        // prepareStrategies gives for empty input.
        if(jsonArray == null || jsonArray.length() == 0) {
            if(callback != null) {
                callback.accept(null);
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ArrayList<Catalog.Volume> missing = new ArrayList<>();
        ArrayList<Catalog.Volume> results = new ArrayList<>();

        // 从缓存获取数据
        Catalog catalog = AdConfigCache.loadShowRecord();

        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is expected to be a JSON object, which fastjson maps onto a Volume; the
            // volumes are newly built, so caller data is not changed.
            Catalog.Volume volume = JSON.parseObject(jsonArray.optJSONObject(i).toString(), Catalog.Volume.class);
            ArrayList<Catalog.Section> sections = findStrategyItems(catalog, volume.getTitle());
            if(sections == null || sections.size() <= 0){
                if (sections == null)
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                else
                    AppLog.debugChunkedShort(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volume.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                missing.add(volume);
                results.add(volume);
            }else{
                volume.setSections(sections);
                results.add(volume);
            }
        }

        // As in prepareStrategies, the callback gets every volume in input order before the
        // missing ones are fetched.
        callback.accept(results);

        if(missing.size() > 0) {
            fetchMissingStrategies(results, missing);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1710904718880L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
