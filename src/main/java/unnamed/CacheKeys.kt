/*
 * Holds three string constants, each decoded once at class load and exposed to Java as static
 * fields.
 */
package unnamed

class CacheKeys {
    companion object {
        @JvmField
        val prefsName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val userKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val tokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
