/*
 * Decodes one tag string once and returns it through getTag.
 */
package unnamed

/**
 * 存放通用的标签
 */
class AppTags {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fun getTag(): String {
            return TAG
        }
    }
}
