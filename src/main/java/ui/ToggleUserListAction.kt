/*
 * Asks for the opposite of the current showUserList setting through the callback, without changing
 * the setting itself.
 */
package ui

import data.WindowDisplaySettings

class ToggleUserListAction(
    private val onShowUserListChange: (Boolean) -> Unit,
    private val displaySettings: WindowDisplaySettings
) : () -> Unit {
    override fun invoke() {
        onShowUserListChange(!displaySettings.showUserList)
    }
}
