package settings

class WebSettingsHelper
