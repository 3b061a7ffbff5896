package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named request parameters (numbers and nested parameter sets), in the order they were put. */
public class RequestParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putParams(String key, RequestParams params) {
        values.put(key, params);
    }
}
