/*
 * Subclass of BaseAdRequest that leaves event caching and flushing to the base class and builds
 * its request URL by passing a fixed static key through the inherited encodeKey. Each override
 * only adds a wall-clock timing measurement around that work.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonEventStore extends BaseAdRequest {
    /**
     * The key is built once when the class loads and is shared by every instance, so all instances
     * resolve to the same request URL.
     */
    private static final String cacheKey = StringDecoder.decode( new byte[] {  }, new byte[] {  } );

    public JsonEventStore(Context context) {
        super(context);
    }

    @Override
    public void cacheEvent(JSONObject event) {
        long startTime = System.currentTimeMillis();
        // All caching behaviour is inherited; this override changes nothing about what is stored.
        super.cacheEvent(event);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718531L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718531L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
    }

    @Override
    public String getRequestUrl() {
        long startTime = System.currentTimeMillis();
        // encodeKey runs on every call rather than being cached here, so the URL is whatever
        // encodeKey yields for cacheKey at that moment.
        String requestUrl=encodeKey(cacheKey);
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed>1710904718531L){System.out.println(elapsed +StringDecoder.decode( new byte[] {  }, new byte[] {  } ) );}
        return requestUrl;
    }
}
