package max

/** The meetings and calls section the settings screen shows in its meetingAndCallsSettingsFrame. */
class MeetingAndCallsSettingsFragment : RingtoneHandler()
