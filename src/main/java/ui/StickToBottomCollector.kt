package ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each (lastVisible, size) pair into the stickToBottom flag and logs only when it changes.
 */
class StickToBottomCollector(
    private val channelName: String,
    private val stickToBottom: MutableState<Boolean>
) : FlowCollector<Pair<Int?, Int>> {
    override suspend fun emit(value: Pair<Int?, Int>) {
        // With size=10, lastVisible 8 or 9 sticks and 7 does not. With an empty list, size - 2 is
        // -2, so any index sticks.
        val (lastVisible, size) = value
        // Consider ourselves "at the bottom" when nothing is laid out
        // or the last visible item is one of the final two messages.
        val newStick = lastVisible == null || lastVisible >= size - 2

        if (newStick != stickToBottom.value) {
            ircUiDebug(
                channelName,
                "stickToBottom ${stickToBottom.value} -> $newStick " +
                    "(lastVisible=$lastVisible size=$size)"
            )
        }

        // The write happens on every emission; only the log line depends on a change.
        stickToBottom.value = newStick
    }
}
