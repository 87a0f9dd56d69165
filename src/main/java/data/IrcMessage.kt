package data

/** One message of a channel: its sequence number and its text. */
data class IrcMessage(val seq: Int, val body: String)
