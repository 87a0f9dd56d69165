/*
 * A function object that minimizes by setting the window state's isMinimized flag when invoked.
 */
package ui

import androidx.compose.ui.window.WindowState

// Minimizes the window.
class MinimizeAction(
    private val windowState: WindowState
) : () -> Unit {
    override fun invoke() {
        windowState.isMinimized = true
    }
}
