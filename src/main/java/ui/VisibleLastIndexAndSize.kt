package ui

import androidx.compose.foundation.lazy.LazyListState
import data.IrcMessage

// Reports the index of the last visible list item (null when nothing
// is laid out) together with the current message count.
class VisibleLastIndexAndSize(
    private val listState: LazyListState,
    private val messages: List<IrcMessage>
) : () -> Pair<Int?, Int> {
    /**
     * Returns (null, size) when no item is laid out, such as before the first layout pass.
     */
    override fun invoke(): Pair<Int?, Int> {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        return lastVisible to messages.size
    }
}
