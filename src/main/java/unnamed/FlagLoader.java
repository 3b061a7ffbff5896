package unnamed;

import android.content.Context;

/** A server switch cached for the day (DailyFlagCache): answers the flag, and starts over for a context. */
public interface FlagLoader {
    void loadFlag(ResultCallback<Boolean> callback);

    void reset(Context context);
}
