/*
 * Plain data holder for fastjson that records a video's start and end times as longs and its ecpm
 * as a string. Each field is mapped to a JSON name equal to its own.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoTimeInfo {

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        // Appends the three values in field order between fixed label strings. The literal "'}"
        // closes the text after ecpm.
        return IiIIii.iIiil1(new byte[]{}, new byte[]{}) + startVideoTimes +
                IiIIii.iIiil1(new byte[]{}, new byte[]{}) + endVideoTimes +
                IiIIii.iIiil1(new byte[]{}, new byte[]{}) + ecpm +
                "'}";
    }
}
