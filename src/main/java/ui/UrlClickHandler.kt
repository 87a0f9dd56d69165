/*
 * Opens the link under the clicked character offset of the annotated text in the browser.
 */
package ui

import androidx.compose.ui.text.AnnotatedString

class UrlClickHandler(
    private val bodyAnnotated: AnnotatedString
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A click with no URL annotation at that offset finds nothing, so nothing happens.
        bodyAnnotated
            .getStringAnnotations("URL", offset, offset)
            .firstOrNull()
            ?.let { ann -> openUrlInBrowser(ann.item) }
    }
}
