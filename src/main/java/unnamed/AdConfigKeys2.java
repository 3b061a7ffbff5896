/*
 * Gathers fixed values for other code to read as static constants, all computed once when the
 * class is first initialized. Initializers run top to bottom: first nine strings from
 * StringDecoder.decode, then ints, strings and one long, each read through a fresh
 * AppContextHolder.getInstance().getConfig() call, then literal strings. So AppContextHolder must
 * already hold an instance with its config loaded before any non-literal field here is first read.
 * If any initializer throws, the JVM reports ExceptionInInitializerError, and every later access
 * to the class fails with NoClassDefFoundError. The nested SecondaryConfigKeys class is
 * initialized on its own, the first time one of its fields is read.
 */
package unnamed;

/**
 * Holds only static fields, so its one state is the snapshot taken when the class is initialized;
 * later changes in the config object never reach these fields.
 */
public class AdConfigKeys2 {

    /**
     * Nested static classes get their own initialization, so reading nestedStr or nestedInt
     * neither needs nor triggers initialization of the outer class's roughly seventy config reads.
     */
    public static class SecondaryConfigKeys {
        /**
         * Both nested fields are read from the config when SecondaryConfigKeys is first touched,
         * which may be later than the outer class's snapshot.
         */
        public static final String nestedStr = AppContextHolder.getInstance().getConfig().getNestedStr();
        public static final int nestedInt = AppContextHolder.getInstance().getConfig().getNestedInt();
    }

    /**
     * Decoded once here and then shared; callers that reuse these strings don't pay the decode
     * cost again.
     */
    public static final String configStr01 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr02 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr03 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr04 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr05 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr06 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr07 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr08 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configStr09 = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * The config lookups start here and run in declaration order, so a getter that depends on
     * another value being set must find it ready by this point.
     */
    public static final int cfgInt01 = AppContextHolder.getInstance().getConfig().getCfgInt01();
    public static final String cfgStr10 = AppContextHolder.getInstance().getConfig().getCfgStr10();
    public static final String cfgStr11 = AppContextHolder.getInstance().getConfig().getCfgStr11();
    public static final String cfgStr12 = AppContextHolder.getInstance().getConfig().getCfgStr12();
    public static final String cfgStr13 = AppContextHolder.getInstance().getConfig().getCfgStr13();
    public static final String cfgStr14 = AppContextHolder.getInstance().getConfig().getCfgStr14();
    public static final String cfgStr15 = AppContextHolder.getInstance().getConfig().getCfgStr15();
    public static final String cfgStr16 = AppContextHolder.getInstance().getConfig().getCfgStr16();
    public static final String cfgStr17 = AppContextHolder.getInstance().getConfig().getCfgStr17();
    public static final String cfgStr18 = AppContextHolder.getInstance().getConfig().getCfgStr18();
    public static final String cfgStr19 = AppContextHolder.getInstance().getConfig().getCfgStr19();
    public static final String cfgStr20 = AppContextHolder.getInstance().getConfig().getCfgStr20();
    public static final String cfgStr21 = AppContextHolder.getInstance().getConfig().getCfgStr21();
    public static final String cfgStr22 = AppContextHolder.getInstance().getConfig().getCfgStr22();
    public static final String cfgStr23 = AppContextHolder.getInstance().getConfig().getCfgStr23();
    public static final String cfgStr24 = AppContextHolder.getInstance().getConfig().getCfgStr24();
    public static final String cfgStr25 = AppContextHolder.getInstance().getConfig().getCfgStr25();
    public static final String cfgStr26 = AppContextHolder.getInstance().getConfig().getCfgStr26();
    public static final String cfgStr27 = AppContextHolder.getInstance().getConfig().getCfgStr27();
    public static final String cfgStr28 = AppContextHolder.getInstance().getConfig().getCfgStr28();
    public static final String cfgStr29 = AppContextHolder.getInstance().getConfig().getCfgStr29();
    public static final String cfgStr30 = AppContextHolder.getInstance().getConfig().getCfgStr30();
    public static final String cfgStr31 = AppContextHolder.getInstance().getConfig().getCfgStr31();
    public static final String cfgStr32 = AppContextHolder.getInstance().getConfig().getCfgStr32();
    public static final String cfgStr33 = AppContextHolder.getInstance().getConfig().getCfgStr33();
    public static final String cfgStr34 = AppContextHolder.getInstance().getConfig().getCfgStr34();
    public static final String cfgStr35 = AppContextHolder.getInstance().getConfig().getCfgStr35();
    /**
     * A long config value sits among the strings; its position only affects when its getter is
     * called during initialization.
     */
    public static final long cfgLong01 = AppContextHolder.getInstance().getConfig().getCfgLong01();
    public static final String cfgStr36 = AppContextHolder.getInstance().getConfig().getCfgStr36();
    public static final String cfgStr37 = AppContextHolder.getInstance().getConfig().getCfgStr37();
    public static final String cfgStr38 = AppContextHolder.getInstance().getConfig().getCfgStr38();
    public static final String cfgStr39 = AppContextHolder.getInstance().getConfig().getCfgStr39();
    public static final String cfgStr40 = AppContextHolder.getInstance().getConfig().getCfgStr40();
    public static final String cfgStr41 = AppContextHolder.getInstance().getConfig().getCfgStr41();
    public static final String cfgStr42 = AppContextHolder.getInstance().getConfig().getCfgStr42();
    /**
     * Each getter's return is stored unchanged, with no default or range check here, so a missing
     * or odd config value passes straight through to readers.
     */
    public static final int cfgInt02 = AppContextHolder.getInstance().getConfig().getCfgInt02();
    public static final String cfgStr43 = AppContextHolder.getInstance().getConfig().getCfgStr43();
    public static final String cfgStr44 = AppContextHolder.getInstance().getConfig().getCfgStr44();
    public static final String cfgStr45 = AppContextHolder.getInstance().getConfig().getCfgStr45();
    public static final String cfgStr46 = AppContextHolder.getInstance().getConfig().getCfgStr46();
    public static final String cfgStr47 = AppContextHolder.getInstance().getConfig().getCfgStr47();
    public static final String cfgStr48 = AppContextHolder.getInstance().getConfig().getCfgStr48();
    public static final String cfgStr49 = AppContextHolder.getInstance().getConfig().getCfgStr49();
    public static final String cfgStr50 = AppContextHolder.getInstance().getConfig().getCfgStr50();
    public static final String cfgStr51 = AppContextHolder.getInstance().getConfig().getCfgStr51();
    public static final String cfgStr52 = AppContextHolder.getInstance().getConfig().getCfgStr52();
    public static final String cfgStr53 = AppContextHolder.getInstance().getConfig().getCfgStr53();
    public static final String cfgStr54 = AppContextHolder.getInstance().getConfig().getCfgStr54();
    public static final String cfgStr55 = AppContextHolder.getInstance().getConfig().getCfgStr55();
    public static final String cfgStr56 = AppContextHolder.getInstance().getConfig().getCfgStr56();
    public static final String cfgStr57 = AppContextHolder.getInstance().getConfig().getCfgStr57();
    public static final String cfgStr58 = AppContextHolder.getInstance().getConfig().getCfgStr58();
    public static final String cfgStr59 = AppContextHolder.getInstance().getConfig().getCfgStr59();
    public static final String cfgStr60 = AppContextHolder.getInstance().getConfig().getCfgStr60();
    public static final String cfgStr61 = AppContextHolder.getInstance().getConfig().getCfgStr61();
    public static final String cfgStr62 = AppContextHolder.getInstance().getConfig().getCfgStr62();
    public static final String cfgStr63 = AppContextHolder.getInstance().getConfig().getCfgStr63();
    public static final String cfgStr64 = AppContextHolder.getInstance().getConfig().getCfgStr64();
    public static final String cfgStr65 = AppContextHolder.getInstance().getConfig().getCfgStr65();
    /**
     * Last int read before the final string getters; its value is fixed after this line runs, like
     * every field above.
     */
    public static final int cfgInt03 = AppContextHolder.getInstance().getConfig().getCfgInt03();
    public static final String cfgStr66 = AppContextHolder.getInstance().getConfig().getCfgStr66();
    public static final String cfgStr67 = AppContextHolder.getInstance().getConfig().getCfgStr67();
    // AppStarter's Umeng push secret and the prefix of the analytics' distinct id (their text never shows)
    public static final String umengPushSecret = "";
    /**
     * Fields set from a string literal are compile-time constants: the compiler copies the text
     * into the code that reads them. Reading one therefore does not initialize this class, and
     * changing the literal needs the readers to be recompiled.
     */
    public static final String distinctIdPrefix = "";
    // the app's folder on the storage for logs (FileLogger2; its text never shows)
    public static final String appDirName = "";
    // the product's channel name that PlatformChecks matches against its (emptied) list (its text never shows)
    public static final String channelName = "";
}
