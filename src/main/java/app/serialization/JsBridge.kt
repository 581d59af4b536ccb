package app.serialization

class JsBridge(val webApp: AdHost)
