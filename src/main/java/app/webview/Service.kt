package app.webview

import app.serialization.AdHost

/**
 * What the page-load callback works on: the host.
 */
class Service(val controller: AdHost)
