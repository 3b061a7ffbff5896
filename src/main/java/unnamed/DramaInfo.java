/*
 * Fastjson-mapped model of one drama entry; copy produces a fresh instance that starts again at
 * episode 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    /**
     * JSON keys differ from field names: id maps to dramaId, total to totalEpisodes, current to
     * currentEpisode, desc to description, scriptName to name and scriptAuthor to author.
     */
    @JSONField(name = "id")
    public long dramaId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    /**
     * Defaults to STATUS_OFF (0) and currentEpisode defaults to 1 when the JSON has no value for
     * them.
     */
    @JSONField(name = "status")
    public int status = STATUS_OFF;
    @JSONField(name = "total")
    public int totalEpisodes;
    @JSONField(name = "current")
    public int currentEpisode = 1;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "scriptName")
    public String name;
    @JSONField(name = "scriptAuthor")
    public String author;

    /**
     * Held as a plain Object, so this class does not depend on its type; copy shares the same
     * reference.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDrama;

    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;

    /**
     * Shallow copy: strings and csjDrama are shared, and currentEpisode is reset to 1 instead of
     * copied, so a source at episode 5 of 20 yields a copy at episode 1 of 20. A null info throws
     * NullPointerException.
     */
    public static DramaInfo copy(DramaInfo info) {
        DramaInfo copy = new DramaInfo();
        copy.dramaId = info.dramaId;
        copy.title = info.title;
        copy.coverImage = info.coverImage;
        copy.status = info.status;
        copy.totalEpisodes = info.totalEpisodes;
        copy.currentEpisode = 1;
        copy.type = info.type;
        copy.description = info.description;
        copy.name = info.name;
        copy.author = info.author;
        copy.csjDrama = info.csjDrama;
        return copy;
    }

    @Override
    public String toString() {
        // String-typed fields are followed by a single quote and numeric ones are not; the text
        // ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEpisode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + description + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + author + '\'' + '}';
    }
}
