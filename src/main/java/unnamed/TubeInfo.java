/*
 * Holds one tube's data as fastjson maps it from JSON, using the key named in each JSONField
 * annotation. The fields are public and mutable. copyOf makes a shallow copy of every field except
 * detailParam, and toString joins all fields, detailParam included, into one string.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * The JSON key isFinished is mapped onto the field finished.
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * This field is untyped, so fastjson stores whatever JSON value appears under this key. copyOf
     * leaves it out.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    // 拷贝一份（不拷贝detailParam）
    public static TubeInfo copyOf(TubeInfo tubeInfo) {
        // A null argument throws a NullPointerException on the first field read. The copy shares
        // the same String references, and its detailParam stays null.
        TubeInfo tubeInfo1 = new TubeInfo();
        tubeInfo1.authorId = tubeInfo.authorId;
        tubeInfo1.authorName = tubeInfo.authorName;
        tubeInfo1.tubeId = tubeInfo.tubeId;
        tubeInfo1.tubeName = tubeInfo.tubeName;
        tubeInfo1.totalEpisodeCount = tubeInfo.totalEpisodeCount;
        tubeInfo1.playCount = tubeInfo.playCount;
        tubeInfo1.coverUrl = tubeInfo.coverUrl;
        tubeInfo1.finished = tubeInfo.finished;
        tubeInfo1.freeEpisodeCount = tubeInfo.freeEpisodeCount;
        tubeInfo1.unlockEpisodeCount = tubeInfo.unlockEpisodeCount;
        return tubeInfo1;
    }

    @Override
    public String toString() {
        // Numbers and booleans are appended as they are. Null strings and a null detailParam
        // appear as the text "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam + "}";
    }
}
