/*
 * Builds a desktop Compose chat window with its own title row, since the window is undecorated,
 * and a scrolling list of messages whose URLs can be clicked. `main` feeds the window: a
 * background thread appends each standard-input line to a snapshot state list. The window observes
 * that list. A snapshot flow over the list's scroll position keeps the `stickToBottom` flag
 * current. A second effect, run on every change in message count, reads that flag and jumps to the
 * newest message only while it is set.
 */
package example

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.*
import data.IrcMessage
import data.WindowDisplaySettings
import ui.*
import kotlin.concurrent.thread

private val urlPattern = Regex("https?://\\S+")

/** The chat window's content: title row of controls, settings and user-list panels, and the messages. */
@Composable
fun ChatWindowContent(windowState: WindowState, messages: List<IrcMessage>, onClose: () -> Unit) {
    // This is held as a MutableState object rather than a delegate because `ToggleSettingsAction`
    // receives the state itself.
    val showSettings = remember { mutableStateOf(false) }
    var displaySettings by remember { mutableStateOf(WindowDisplaySettings()) }
    val stickToBottom = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    // The collection restarts when a different list instance is passed in. Each distinct value the
    // block yields goes to the collector, which writes `stickToBottom`.
    LaunchedEffect(listState, messages) {
        snapshotFlow(VisibleLastIndexAndSize(listState, messages)).collect(StickToBottomCollector("#example", stickToBottom))
    }
    // The isNotEmpty guard matters because `lastIndex` of an empty list is -1, which is not a
    // valid scroll target.
    LaunchedEffect(messages.size) {
        if (stickToBottom.value && messages.isNotEmpty()) listState.scrollToItem(messages.lastIndex)
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(Modifier.fillMaxWidth().background(Color.LightGray).padding(4.dp), Arrangement.spacedBy(8.dp)) {
            // `copy` keeps any other settings fields unchanged, and assigning the delegated state
            // triggers recomposition.
            val onShow = { show: Boolean -> displaySettings = displaySettings.copy(showUserList = show) }
            // The action captures `displaySettings` as it was at this composition, so a new action
            // is built on each recomposition.
            Box(Modifier.clickable(onClick = ToggleUserListAction(onShow, displaySettings))) { ToggleUserListIcon(Color.Black) }
            Box(Modifier.clickable(onClick = ToggleSettingsAction(showSettings))) { WindowSettingsIcon(Color.Black) }
            Box(Modifier.size(16.dp).clickable(onClick = MinimizeAction(windowState))
                .semantics { contentDescription = "Minimize window" }, Alignment.Center) { ThinColorBar(Color.Black) }
            Box(Modifier.clickable(onClick = onClose)) { CloseWindowIcon(Color.Black) }
        }
        // This prints the data class's `toString`, for example "Settings:
        // WindowDisplaySettings(showUserList=true)".
        if (showSettings.value) Text("Settings: $displaySettings", Modifier.padding(4.dp))
        Row(Modifier.weight(1f)) {
            LazyColumn(Modifier.weight(1f), listState) {
                // Items are keyed by sequence number, so two messages with the same seq share a
                // key even if their bodies differ.
                items(messages, key = MessageSeqSelector) { MessageText(it) }
            }
            if (displaySettings.showUserList) Text("Users", Modifier.width(120.dp).background(Color(0xFFE0E0E0)).padding(4.dp))
        }
    }
}

/** A message body whose http and https URLs open in the browser when clicked. */
@Composable
private fun MessageText(msg: IrcMessage) {
    val body = buildAnnotatedString {
        append(msg.body)
        urlPattern.findAll(msg.body).forEach {
            addStringAnnotation("URL", it.value, it.range.first, it.range.last + 1)
            addStyle(SpanStyle(Color.Blue, textDecoration = TextDecoration.Underline), it.range.first, it.range.last + 1)
        }
    }
    ClickableText(body, Modifier.padding(4.dp), onClick = UrlClickHandler(body))
}

/** Opens the chat window; each line on standard input becomes a new message. */
fun main() {
    val messages = mutableStateListOf<IrcMessage>()
    // `readLine` returns null at end of input, which ends the sequence. Each message's seq is the
    // list size at the moment it is appended, giving 0, 1, 2 and so on. The daemon flag lets the
    // JVM exit while this thread is still blocked reading.
    thread(isDaemon = true) { generateSequence(::readLine).forEach { messages += IrcMessage(messages.size, it) } }
    application {
        val state = rememberWindowState()
        // Because the window has no system title bar, the custom row's minimize and close buttons
        // are the ones that act on `state` and `exitApplication`.
        Window(::exitApplication, state, undecorated = true, title = "Chat") { ChatWindowContent(state, messages, ::exitApplication) }
    }
}
