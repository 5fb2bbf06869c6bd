package max

/** Shared by the chat screens' models (ChatModelHolder) for what they present; holds no state. */
class PresenterHelper
