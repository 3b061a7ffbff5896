/*
 * Builds three URLs once, when the object is first accessed, by joining a prefix with a decoded
 * suffix. The prefix comes from DeviceInfo2.getPrefix and is chosen by DebugFlags.isDebug(). The
 * URLs and a decoded key are then served through plain getters.
 */
package unnamed

object EndpointConfig {
    private val keyBase = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The debug flag is read only during initialization, so a later change to it does not alter
     * any of the returned URLs.
     */
    private val urlPrimary = StringBuilder().append(DeviceInfo2.getPrefix(DebugFlags.isDebug())).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
    private val urlSecondary = StringBuilder().append(DeviceInfo2.getPrefix(DebugFlags.isDebug())).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
    private val urlTertiary = StringBuilder().append(DeviceInfo2.getPrefix(DebugFlags.isDebug())).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()

    fun getBaseKey(): String {
        return keyBase
    }

    fun getTertiaryUrl(): String {
        return urlTertiary
    }

    fun getSecondaryUrl(): String {
        return urlSecondary
    }

    fun getPrimaryUrl(): String {
        return urlPrimary
    }
}
