package unnamed;

import android.content.Context;

/** Location module (LocationModule, registered by ClassMappingRegistry): slots and city the ad events carry. */
public interface AdSlotProvider extends ApplicationProvider {
    // the home-feed slot (AdEventReporter writes it when > 0)
    int getPriority(Context context);

    // the nearby slot (AdEventReporter writes it when > 0)
    int getSortOrder(Context context);

    String getCurrentCity();

    void prepareAsync(Context context, ResultCallback<Boolean> callback);
}
