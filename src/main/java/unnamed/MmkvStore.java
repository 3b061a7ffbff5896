/*
 * Static accessors keep a text value, the time it was last set, a name and a count in one MMKV
 * instance from MmkvFactory, opened under a decoded ID. Each accessor reads
 * System.currentTimeMillis before and after its MMKV call and prints the difference only when it
 * exceeds the constant tm. The stored or returned value never depends on that check. Getters
 * return defaults when nothing is stored: empty strings for text and name, and 0 for the timestamp
 * and count.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Decoded once at class load and shared by every accessor.
     */
    private static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long getTimestamp(){
        long time1 = System.currentTimeMillis();
        // This is the time written by setText, and 0 means no timestamp has been stored yet.
        long result =  getMmkv().getLong(KEY_TIMESTAMP,0L);
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        // offset is the wall-clock time spent in the MMKV call. System.currentTimeMillis can move
        // backwards, so offset may even be negative.
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getText(){
        long time1 = System.currentTimeMillis();
        String result =  getMmkv().getString(KEY_TEXT,"");
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setText(String text){
        long time1 = System.currentTimeMillis();
        // Text and timestamp are two separate encode calls, text first. A reader between them can
        // see the new text alongside the old timestamp.
        getMmkv().encode(KEY_TEXT, text);
        getMmkv().encode(KEY_TIMESTAMP, System.currentTimeMillis());
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getName(){
        long time1 = System.currentTimeMillis();
        String result =  getMmkv().getString(KEY_NAME,"");
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static MMKV getMmkv() {
        long time1 = System.currentTimeMillis();
        // Every accessor comes through here, including setText, which calls it twice. The instance
        // is fetched from MmkvFactory on each use rather than held in a field.
        MMKV result =  MmkvFactory.getMmkv(MMKV_ID);
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void setName(String name){
        long time1 = System.currentTimeMillis();
        // Overwrites the name without touching the timestamp, unlike setText.
        getMmkv().encode(KEY_NAME, name);
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void setCount(long count){
        long time1 = System.currentTimeMillis();
        // Stored as a long. Nothing here increments it, so callers read it, change it and write it
        // back.
        getMmkv().encode(KEY_COUNT, count);
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static long getCount(){
        long time1 = System.currentTimeMillis();
        long result =  getMmkv().getLong(KEY_COUNT,0L);
        long time2 = System.currentTimeMillis();
        long tm = (long) 1710904719113L;
        long offset = time2 - time1;
        if(offset > tm){
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
