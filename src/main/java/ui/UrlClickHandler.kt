package ui

import androidx.compose.ui.text.AnnotatedString

class UrlClickHandler(
    private val bodyAnnotated: AnnotatedString
) : (Int) -> Unit {
    /**
     * Only the first URL annotation at the offset opens; clicks outside any link do nothing.
     */
    override fun invoke(it: Int) {
        bodyAnnotated
            .getStringAnnotations("URL", it, it)
            .firstOrNull()
            ?.let { ann -> openUrlInBrowser(ann.item) }
    }
}
