/*
 * Holds four decoded string keys as static fields of a singleton object, each computed once when
 * SettingKeys is first accessed.
 */
package unnamed

object SettingKeys {
    @JvmField
    val keyA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyC: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
