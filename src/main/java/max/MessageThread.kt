package max

/** A folder of the mailbox (1 inbox, 2 deleted) with how many messages it holds and how many are unread. */
class MessageThread(val id: Long, val count: Int, val unreadCount: Int)
