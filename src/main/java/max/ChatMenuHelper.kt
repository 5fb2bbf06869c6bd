package max

/** The chat tab's menu actions (the chat list injects it; it has no actions of its own yet). */
class ChatMenuHelper
