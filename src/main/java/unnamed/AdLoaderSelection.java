package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a waterfall chain has chosen so far: the loader to show and the next best one (its fallback). */
public class AdLoaderSelection {
    public AdLoader selected;
    public AdLoader fallback;
}
