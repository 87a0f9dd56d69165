/*
 * UI tests render `ChatWindowContent` through a compose rule and find controls by content
 * description or text. `MessageSeqSelector` and `StickToBottomCollector` are tested directly,
 * without any UI. Each UI test calls `show` once before looking up any nodes.
 */
package example

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.window.WindowState
import data.IrcMessage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import ui.MessageSeqSelector
import ui.StickToBottomCollector

class ChatWindowTest {
    @get:Rule val rule = createComposeRule()

    /**
     * By default the window shows a single message and close does nothing.
     */
    private fun show(msgs: List<IrcMessage> = listOf(IrcMessage(0, "hi")), state: WindowState = WindowState(), onClose: () -> Unit = {}) =
        rule.setContent { ChatWindowContent(state, msgs, onClose) }

    private fun click(description: String) = rule.onNodeWithContentDescription(description).performClick()

    @Test fun userListHidesAndShows() {
        show()
        click("Toggle user list")
        rule.onNodeWithText("Users").assertDoesNotExist()
        click("Toggle user list")
        rule.onNodeWithText("Users").assertExists()
    }

    @Test fun settingsPanelShowsAndHides() {
        show()
        click("Window settings")
        rule.onNodeWithText("Settings", substring = true).assertExists()
        click("Window settings")
        rule.onNodeWithText("Settings", substring = true).assertDoesNotExist()
    }

    @Test fun minimizeAndClose() {
        val state = WindowState()
        var closed = false
        show(state = state, onClose = { closed = true })
        click("Minimize window")
        // Minimizing is observed only through the `WindowState` passed in.
        assertTrue(state.isMinimized)
        click("Close window")
        assertTrue(closed)
    }

    @Test fun linkClickOpensOnlyTheLink() {
        // The file named by `OPENED_URLS` is deleted first, so only clicks from this test can
        // appear in it.
        val opened = File(System.getenv("OPENED_URLS")).apply { delete() }
        show(listOf(IrcMessage(0, "plain text"), IrcMessage(1, "https://a.test/x")))
        // Clicking text that contains no URL must record nothing, which the exact-content
        // assertion below checks.
        rule.onNodeWithText("plain text").performClick()
        rule.onNodeWithText("https://a.test/x").performClick()
        // This polls every 100 ms for up to 50 tries, about 5 s in total, until the file appears.
        repeat(50) { if (!opened.exists()) Thread.sleep(100) }
        // The extra wait gives a second, unwanted write time to land, so it would make the
        // equality check fail.
        Thread.sleep(300)
        assertEquals("https://a.test/x\n", opened.readText())
    }

    @Test fun listFollowsNewMessagesOnlyAtTheBottom() {
        val msgs = mutableStateListOf(*Array(50) { IrcMessage(it, "m$it") })
        show(msgs)
        // With the list still at the bottom, appending message 50 must scroll it into view.
        msgs += IrcMessage(50, "m50")
        rule.onNodeWithText("m50").assertIsDisplayed()
        // Scrolling to the top clears `stickToBottom`, so the next append must leave m0 on screen.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        msgs += IrcMessage(51, "m51")
        rule.onNodeWithText("m0").assertIsDisplayed()
    }

    @Test fun sameSeqSameKey() {
        assertEquals(MessageSeqSelector(IrcMessage(1, "a")), MessageSeqSelector(IrcMessage(1, "b")))
        assertNotEquals(MessageSeqSelector(IrcMessage(1, "a")), MessageSeqSelector(IrcMessage(2, "a")))
    }

    @Test fun sticksWhenNothingLaidOutOrLastTwoVisible() = runBlocking {
        val stick = mutableStateOf(false)
        val collector = StickToBottomCollector("#t", stick)
        // Each pair is a possibly null index and a size of 10. Null sticks, 7 does not, and 8 and
        // 9, the last two indices, do.
        for ((value, expected) in listOf((null to 10) to true, (7 to 10) to false, (8 to 10) to true, (9 to 10) to true)) {
            collector.emit(value)
            assertEquals(expected, stick.value)
        }
    }
}
