/*
 * A function object that flips the shared showSettings state each time it is invoked.
 */
package ui

import androidx.compose.runtime.MutableState

class ToggleSettingsAction(
    private val showSettings: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSettings.value = !showSettings.value
    }
}
