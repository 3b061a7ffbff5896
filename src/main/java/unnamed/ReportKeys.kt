/*
 * Holds five decoded report constant strings, each decoded once when the object first loads and
 * exposed to Java as static fields through @JvmField.
 */
package unnamed

/**
 * 日常上报常量池
 */
object ReportKeys {
    @JvmField
    val constantOne: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantTwo: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantThree: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantFour: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val constantFive: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
