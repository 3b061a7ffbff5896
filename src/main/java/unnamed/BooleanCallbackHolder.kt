/*
 * Holds one nullable Boolean in a shared singleton and hands it to a callback only while it is
 * non-null.
 */
package unnamed

/**
 * 保存一个可空的 Boolean 值，并在值已设置时执行回调。
 */
object BooleanCallbackHolder {
    var pendingValue: Boolean? = null
        private set

    /**
     * 设置值
     */
    fun setPendingValue(value: Boolean?) {
        pendingValue = value
    }

    /**
     * 值已设置时执行回调
     */
    fun whenValueSet(callback: (Boolean) -> Unit) {
        pendingValue?.let(callback)
    }
}
