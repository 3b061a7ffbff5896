/*
 * Fastjson maps the JSON key isMatch to the field matched; toString joins the three fields with
 * decoded labels and quotes owner and testName.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchRecord {
    @JSONField(name = "testName")
    public String testName;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "isMatch")
    public int matched;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.matched + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.testName + '\'' + '}';
    }
}
