package ui

/** Prints a debug log line of the chat window, with its channel name. */
fun ircUiDebug(channelName: String, message: String) = println("[ui $channelName] $message")
