/*
 * Draws a 16 dp settings glyph tinted with the caller's text color, the same size as the close and
 * user list icons.
 */
package ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun WindowSettingsIcon(textColor: Color) {
    // The content description labels the icon for screen readers, since the icon shows no text.
    Icon(
        imageVector = Icons.Default.Settings,
        contentDescription = "Window settings",
        modifier = Modifier.size(16.dp),
        tint = textColor
    )
}
