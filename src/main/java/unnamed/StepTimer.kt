/*
 * Measures the milliseconds between successive recordStep calls in a singleton: the first call
 * only stores a timestamp, and each later call computes the gap from it, increments the counter
 * and stores the new time.
 */
package unnamed

/**
 * 步骤耗时统计工具
 * 记录相邻两次调用之间的耗时
 */
object StepTimer {

    private var lastTickMillis = 0L // 上次调用记录的时间戳（毫秒）

    // 统计recordStep方法被调用的次数，从1开始
    private var callCount = 1

    @JvmField
    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 记录步骤耗时
     * @param stepTag 步骤标识（用于区分是哪个步骤）
     */
    fun recordStep(stepTag: String) {
        val nowMillis = System.currentTimeMillis()

        // 第一次调用时：初始化时间戳
        if (lastTickMillis == 0L) {
            lastTickMillis = nowMillis
            val message = stepTag + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // 计算消耗的时间
        val costTime = nowMillis - lastTickMillis
        // 后续调用时：拼接调用次数、步骤标识和耗时
        callCount++
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callCount + "," + stepTag +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + costTime

        // Moving the mark forward makes each gap cover only one step.
        lastTickMillis = nowMillis
    }
}
