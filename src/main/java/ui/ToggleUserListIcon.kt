/*
 * Draws a 16 dp person glyph tinted with the caller's text color, used for the user list toggle.
 */
package ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToggleUserListIcon(textColor: Color) {
    // The content description labels the icon for screen readers, since the icon shows no text.
    Icon(
        imageVector = Icons.Default.Person,
        contentDescription = "Toggle user list",
        modifier = Modifier.size(16.dp),
        tint = textColor
    )
}
