/*
 * Draws a small, solid horizontal bar in the given color.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ThinColorBar(textColor: Color) {
    // A Box with only a background paints a plain rectangle that is 10 dp wide and 2 dp tall.
    Box(
        modifier = Modifier
            .size(10.dp, 2.dp)
            .background(textColor)
    )
}
