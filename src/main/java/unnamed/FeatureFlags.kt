package unnamed

data class FeatureFlags(var active: Boolean = false, var visible: Boolean = false, var locked: Boolean = false, var expanded: Boolean = false, var selected: Boolean = false, var checked: Boolean = false, var muted: Boolean = false, var pinned: Boolean = false, var hidden: Boolean = false, var archived: Boolean = false, var starred: Boolean = false, var highlighted: Boolean = false, var dirty: Boolean = false) {
    // Sets only active, selected, checked and muted; the other flags are left unchanged.
    fun activateAll() {
        active = true
        selected = true
        checked = true
        muted = true
    }
}
