/*
 * A function object that returns a message's seq, typed as Any.
 */
package ui

import data.IrcMessage

object MessageSeqSelector : (IrcMessage) -> Any {
    override fun invoke(msg: IrcMessage): Any = msg.seq
}
