/*
 * Forwards only the event names in allowedEvents to the component manager's event provider. Before
 * forwarding, it adds a numeric field of 2 to the event data if a particular field is declared on
 * EncodedStrings.IntConstants.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter4 implements AdPlugin {

    /**
     * Caches the reflection lookup: it is null until the first check, then stays TRUE or FALSE for
     * the life of this object.
     */
    private Boolean fieldPresent = null;
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});


    private boolean hasDeclaredField() {
        if (this.fieldPresent != null) {
            return fieldPresent.booleanValue();
        }
        try {
            EncodedStrings.IntConstants.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldPresent = Boolean.TRUE;
        } catch (Throwable t) {
            fieldPresent = Boolean.FALSE;
        }
        return fieldPresent.booleanValue();
    }

    @Override
    public void report(Context context, String eventName, JSONObject eventData) {
        if (EventReporter4.allowedEvents.contains(eventName)) {
            try {
                // The extra field is added only to non-null data, and any failure while adding it
                // is swallowed so the event is still reported.
                if (hasDeclaredField() && (eventData != null)) {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable ensureLoad) {
            }
            ComponentManager.Companion.getInstance().getEventProvider().reportEvent(eventName, eventData);
        }
    }
}
