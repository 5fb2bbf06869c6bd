package max

/**
 * The dialer's long press on the 1 key (id 0: call the voicemail access number) and the hash key
 * (any other id: type ";"), the name DialerFragment uses for DialerLongClickListener.
 */
typealias DigitLongClickListener2 = DialerLongClickListener
