/*
 * Mutable settings holder; enabled starts true, priority 1, text fields empty.
 */
package unnamed

/**
 * 配置包裹类
 */
class ConfigBundle2 {

    var enabled: Boolean = true

    var priority: Int = 1
    var title: String = ""
    var subtitle: String? = ""
    var detail: String? = ""
    var summary: String? = ""
    var footer: String? = ""

}
