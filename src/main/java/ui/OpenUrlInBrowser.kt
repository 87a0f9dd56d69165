package ui

import java.awt.Desktop
import java.net.URI

/** Opens [url] in the system's browser: Desktop's BROWSE where supported, else `xdg-open`. */
fun openUrlInBrowser(url: String) {
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(URI(url))
    } else {
        ProcessBuilder("xdg-open", url).inheritIO().start()
    }
}
