package unnamed;

/** Makes the loader set (AdHandler) of a channel, sized by the channel's level (AdHandlerProvider's handlers). */
public interface LevelProvider {
    // how many loaders of the channel may load at once
    int getLevel(String channel);

    AdHandler createHandler(String channel);
}
