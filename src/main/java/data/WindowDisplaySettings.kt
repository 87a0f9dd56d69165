package data

/** A window's display settings. */
data class WindowDisplaySettings(val showUserList: Boolean = true)
