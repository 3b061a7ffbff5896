package unnamed;

import java.util.List;

/** The list config (ConfigParser.parseListConfig): white, black and scene lists. */
public class ConfigResponse {
    public List<String> whiteList;
    public List<String> blackList;
    public List<String> sceneList;
}
