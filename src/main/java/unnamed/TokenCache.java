package unnamed;

import com.syvetor.answer.bean.ExamGroupDto;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The quiz's result videos: the exam group's {@code commonUrls} (kind key → video url) of the quiz
 * RewardState holds. Hands out a random url of one kind (right answer, wrong answer, waiting, time out)
 * and preloads them all.
 */
public class TokenCache {
    private static volatile TokenCache instance;

    // key prefixes of the kinds in commonUrls; their values never show in the code
    private static final String FIRST_KEY = "";
    private static final String SECOND_KEY = "";
    private static final String THIRD_KEY = "";
    private static final String SIXTH_KEY = "";

    private final Random random = new Random();

    private TokenCache() {
    }

    public static TokenCache getInstance() {
        if (instance == null) {
            synchronized (TokenCache.class) {
                if (instance == null) {
                    instance = new TokenCache();
                }
            }
        }
        return instance;
    }

    /** Video after a right answer. */
    public String randomFirstKey() {
        return randomUrl(FIRST_KEY);
    }

    /** Video after a wrong answer. */
    public String randomSecondKey() {
        return randomUrl(SECOND_KEY);
    }

    /** Video played while waiting for an answer. */
    public String randomThirdKey() {
        return randomUrl(THIRD_KEY);
    }

    /** Video after the time for an answer ran out. */
    public String randomSixthKey() {
        return randomUrl(SIXTH_KEY);
    }

    /** Starts the download of every result video, so that they play from the cache. */
    public void flushAllPending() {
        Map<String, String> urls = commonUrls();
        if (urls == null) {
            return;
        }
        int taskId = 0;
        for (String url : urls.values()) {
            if (url != null && !url.isEmpty()) {
                ImageCacheManager.getInstance().preload(url, taskId++);
            }
        }
    }

    private String randomUrl(String keyPrefix) {
        Map<String, String> urls = commonUrls();
        if (urls == null) {
            return "";
        }
        List<String> candidates = new ArrayList<>();
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getKey() != null && entry.getKey().startsWith(keyPrefix)
                    && entry.getValue() != null && !entry.getValue().isEmpty()) {
                candidates.add(entry.getValue());
            }
        }
        if (candidates.isEmpty()) {
            return "";
        }
        return candidates.get(random.nextInt(candidates.size()));
    }

    private Map<String, String> commonUrls() {
        VideoInitBean bean = RewardState.getInstance().getVideoInitBean();
        if (bean == null) {
            return null;
        }
        ExamGroupDto group = bean.examGroupInfo;
        return group == null ? null : group.commonUrls;
    }
}
