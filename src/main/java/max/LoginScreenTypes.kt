package max

/** How a login screen names itself: its page for tracking, and the kind of login it offers. */
interface LoginScreenTypes {
    val screenType: CallerType?
    val loginType: CallerType?
}
