package max

/** The phone's settings as the app reads them (the contact details screen's name for PlatformSettings). */
typealias DeviceSettings = PlatformSettings
